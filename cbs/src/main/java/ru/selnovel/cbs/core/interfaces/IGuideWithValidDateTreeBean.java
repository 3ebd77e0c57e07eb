/*
 * Marker subtype of IGuideTreeBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IGuideWithValidDateTreeBean<T> extends IGuideTreeBean<T> { }
