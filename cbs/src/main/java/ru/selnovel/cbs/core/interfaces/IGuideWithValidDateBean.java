/*
 * Marker subtype of IGuideBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IGuideWithValidDateBean<T> extends IGuideBean<T> { }
