package ru.selnovel.cbs.portal.coredictionary.interfaces;

import java.util.Map;

import ru.selnovel.cbs.core.interfaces.IBaseEntityBean;
import ru.selnovel.cbs.portal.coredictionary.entity.PortalPreferences;

/**
 * EJB-модуль работы с настройками портала
 */
public interface IPortalPreferencesBean extends IBaseEntityBean<PortalPreferences> {

    /**
     * Обновляет сохраненные настройки
     */
    Map savePreferences(Map inputValues);

    /**
     * Возвращает объект с настройками портала
     */
    PortalPreferences getPreferences();

}
