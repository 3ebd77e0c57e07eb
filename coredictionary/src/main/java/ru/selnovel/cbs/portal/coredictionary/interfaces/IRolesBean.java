package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.ISysGuideBean;

/**
 * Интерфейс EJBдля работы с таблицей ROLES
 */
public interface IRolesBean<T> extends ISysGuideBean<T> {
}
