/*
 * Marker subtype of IBaseEntityTreeBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IGuideTreeBean<T> extends IBaseEntityTreeBean<T> { }
