package ru.selnovel.cbs.itmanagement.securityrequest.ejb;

import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.securityrequest.ISecurityRequestBean;
import ru.selnovel.cbs.stubs.HelpdeskRequests;
import ru.selnovel.cbs.stubs.UnsupportedRequestBean;

/**
 * Stand-in for the security request bean of the CBS application server (not part of this
 * project), served remotely by the embedded OpenEJB server over the requests in HelpdeskRequests.
 */
@Stateless
@Remote(ISecurityRequestBean.class)
public class SecurityRequestBean extends UnsupportedRequestBean implements ISecurityRequestBean {

    @Override
    public void changeState(Long docId, String stateCode, Long entityClassId, String processInstanceId) {
        HelpdeskRequests.changeState(docId, stateCode, entityClassId, processInstanceId);
    }

    @Override
    public Object doAction(String login, String actionCode, Map<String, Object> params) {
        return HelpdeskRequests.doAction(login, actionCode, params);
    }
}
