/*
 * Marker subtype of IDocTreeBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IDealTreeBean<T> extends IDocTreeBean<T> { }
