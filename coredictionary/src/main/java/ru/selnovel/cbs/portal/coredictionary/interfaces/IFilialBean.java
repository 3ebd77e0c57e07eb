package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.ISysGuideBean;

/**
 * Интерфейс EJBдля работы с таблицей ФИЛИАЛ
 */
public interface IFilialBean<T> extends ISysGuideBean<T> {

    /**
     * Удаляет подразделения из БД
     * @param ids идентификаторы подразделений
     */
    void deleteFromDb(Long... ids);
}
