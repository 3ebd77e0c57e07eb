package ru.selnovel.cbs.constants;

/**
 * Операторы сравнения для CommonUtils.addWhereClause.
 */
public enum SearchType {
    EQUALS, EQUALS_UPPER, LIKE, GREATER, LESSER, GREATER_OR_EQUAL, LESSER_OR_EQUAL, BOOLEAN
}
