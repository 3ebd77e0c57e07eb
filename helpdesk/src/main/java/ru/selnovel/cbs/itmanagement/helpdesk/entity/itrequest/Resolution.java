/*
 * Three possible outcomes: no decision yet, approved, or rejected.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest;

public enum Resolution {

    NONE, 
    APPROVED,   // Согласовано
    REJECTED;   // Отклонено
}
