/*
 * Contract whose only operation, findAll, returns a list of T.
 */
package ru.selnovel.cbs.core.interfaces;

import java.util.List;

public interface ICompositeBean<T> {
    List<T> findAll();
}
