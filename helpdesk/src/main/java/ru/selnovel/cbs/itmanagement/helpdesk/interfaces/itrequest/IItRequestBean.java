/*
 * Contract for IT-request beans, extending IRequestBean with state changes, action dispatch by
 * code, a children-closed check and sending a request by document id.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest;

import java.util.Map;

import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.IRequestBean;

public interface IItRequestBean extends IRequestBean {

    void changeState (Long docId, String stateCode, Long entityClassId, String processInstanceId);

    Object doAction (String login, String actionCode, Map<String, Object> params);

    Boolean checkChildrenClosed (Long id);

    void sendItRequest (Long docId);

}
