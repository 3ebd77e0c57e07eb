/*
 * Direct subtype of IGenericBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IRelationEntityBean<T> extends IGenericBean<T> { }
