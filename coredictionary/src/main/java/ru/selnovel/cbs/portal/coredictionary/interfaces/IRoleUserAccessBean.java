package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IRelationEntityBean;

/**
 * Интерфейс EJB для работы с ролями/правами для пользователя
 */
public interface IRoleUserAccessBean<T> extends IRelationEntityBean<T> {
}
