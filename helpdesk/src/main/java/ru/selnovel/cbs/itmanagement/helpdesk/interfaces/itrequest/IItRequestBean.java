package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest;

import java.util.Map;

import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.IRequestBean;

/**
 * Adds sendItRequest to the request operations it shares with the client request bean.
 */
public interface IItRequestBean extends IRequestBean {

    void changeState (Long docId, String condition, Long to, String content);

    Object doAction (String operationType, String comment, Map<String, Object> params);

    Boolean checkChildrenClosed (Long id);

    void sendItRequest (Long docId);

}
