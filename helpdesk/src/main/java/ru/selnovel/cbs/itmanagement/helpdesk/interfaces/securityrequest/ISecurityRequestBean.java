package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.securityrequest;

import java.util.Map;

import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.IRequestBean;

/**
 * Unlike the IT and client request beans, this one offers no checkChildrenClosed.
 */
public interface ISecurityRequestBean extends IRequestBean {

    void changeState (Long docId, String condition, Long to, String content) ;

    Object doAction (String operationType, String comment, Map<String, Object> params);

}
