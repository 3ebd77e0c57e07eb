/*
 * Marker subtype of IGuideWithValidDateBean that declares no methods of its own.
 */
package ru.selnovel.cbs.core.interfaces;

public interface IDataMartBean<T> extends IGuideWithValidDateBean<T> { }
