/*
 * Contract for security-request beans: IRequestBean mail linking plus state changes and action
 * dispatch by action code.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.securityrequest;

import java.util.Map;

import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.IRequestBean;

public interface ISecurityRequestBean extends IRequestBean {

    void changeState (Long docId, String stateCode, Long entityClassId, String processInstanceId) ;

    Object doAction (String login, String actionCode, Map<String, Object> params);

}
