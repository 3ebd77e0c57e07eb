/*
 * Marker subtype of IBaseEntityBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IDocBean<T> extends IBaseEntityBean<T> { }
