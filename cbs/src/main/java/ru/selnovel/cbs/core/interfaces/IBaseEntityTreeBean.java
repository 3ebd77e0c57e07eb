/*
 * Marker subtype of IBaseEntityBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IBaseEntityTreeBean<T> extends IBaseEntityBean<T> {
}
