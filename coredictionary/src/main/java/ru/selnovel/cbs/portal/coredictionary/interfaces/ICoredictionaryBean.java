package ru.selnovel.cbs.portal.coredictionary.interfaces;

import ru.selnovel.cbs.core.interfaces.IBaseBean;

/**
 * Maps between login and staff id in both directions. IUsersBean declares the same pair of
 * methods.
 */
public interface ICoredictionaryBean extends IBaseBean {

    /**
     * Получение идентификатора персонала по логину пользователя
     * @param login логин пользователя
     * @return Идентификатор персонала
     */
    Long getStaffIdByLogin(String login);

    /**
     * Получение логина пользователя по идентификатору персонала
     * @param staffId идентификатор персонала
     * @return Логин пользователя
     */
    String getLoginByStaffId(Long staffId);
}
