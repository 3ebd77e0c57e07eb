package ru.selnovel.cbs.itmanagement.helpdesk.interfaces;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.selnovel.cbs.core.interfaces.IBaseBean;

/**
 * Базовый интерфейс для запросов
 */
public interface IRequestBean extends IBaseBean {

    /**
     * Метод прикрепления разноса почты к запросу
     * @param id айди письма
     */
    void linkMail(Long requestId, String id);

    /**
     * This overload receives the letter's parts directly instead of a single letter id.
     */
    void linkMail(Long id, String mailMessage, String letterContent, String mailTo, Date date, String mailCC, String mailFrom);

    public List<Map<String, String>> getLinkedLetters();

}
