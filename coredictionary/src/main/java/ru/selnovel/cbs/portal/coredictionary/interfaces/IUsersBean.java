package ru.selnovel.cbs.portal.coredictionary.interfaces;

import java.util.List;

import ru.selnovel.cbs.core.interfaces.ISysGuideBean;
import ru.selnovel.cbs.portal.coredictionary.entity.UserEmail;

/**
 * Интерфейс EJBдля работы с таблицей Users
 */
public interface IUsersBean<T> extends ISysGuideBean<T> {
    /**
     * Метод возвращает список filial_id, по которым имеет доступ пользователь
     */
    List getUserFilials(Long userId);
    /**
     * Takes the same user id as getUserFilials. That method returns a raw List of filial ids, so
     * callers must cast its elements themselves.
     */
    boolean getUserIsAllFilial(Long userId);
    /**
     * Метод возвращает пользователей по логину
     */
    List<T> findByLogin(String login);
    /**
     * Метод возвращает логин пользователя по его идентификатору в таблице STAFF
     */
    String getLoginByStaffId(Long staffId);
    /**
     * Метод возвращает идентификатор пользователя в таблице STAFF по его логину
     */
    Long getStaffIdByLogin(String login);

    /**
     * Метод возвращает список всех имеющихся e-mail по данному логину пользователя
     */
    List<String> findAllEmailAddressByLogin(String login);
    
    /**
     * Метод возвращает список UserEmail по email
     */
    List<UserEmail> findUserEmailByEmailAddress(String emailAddress);

    /**
     * Метод возвращает список UserEmail по email и логину пользователя
     */
    List<UserEmail> findUserEmailByEmailAddressAndLogin(String emailAddress, String login);

}
