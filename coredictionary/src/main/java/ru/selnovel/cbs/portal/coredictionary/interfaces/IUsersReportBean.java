/*
 * Generic ISysGuideBean contract that adds one query, returning rows as string arrays for a user
 * id.
 */
package ru.selnovel.cbs.portal.coredictionary.interfaces;

import java.util.List;

import ru.selnovel.cbs.core.interfaces.ISysGuideBean;

public interface IUsersReportBean<T> extends ISysGuideBean<T> {

    List<String[]> getEntityOperationAccessByUser(Long userId);

}
