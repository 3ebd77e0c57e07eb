/*
 * Marker subtype of IDocBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IDealBean<T> extends IDocBean<T> { }
