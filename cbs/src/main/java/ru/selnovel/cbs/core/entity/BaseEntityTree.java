/*
 * Mapped superclass that adds abstract parent accessors to BaseEntity, letting subclasses link
 * entities of type T into trees.
 */
package ru.selnovel.cbs.core.entity;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class BaseEntityTree<T> extends BaseEntity<T> implements Serializable{

    public abstract T getParent();
    public abstract void setParent(T parent);
}
