package ru.selnovel.cbs.itmanagement.helpdesk.entity.base;

import javax.persistence.MappedSuperclass;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Общий класс для истории действий в заявках
 */
@MappedSuperclass
public abstract class RequestHistory extends BaseEntity {
}
