package ru.selnovel.cbs.core.entity;

import javax.persistence.MappedSuperclass;

/**
 * Базовая сущность для таблиц связей между двумя сущностями.
 */
@MappedSuperclass
public abstract class RelationEntity extends BaseEntity {
}
