/*
 * Marker subtype of IGenericBean for entity type T that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IBaseEntityBean<T> extends IGenericBean<T> {
}
