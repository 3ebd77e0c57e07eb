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
    public void changeState(Long docId, String condition, Long to, String content) {
        HelpdeskRequests.changeState(docId, condition, to, content);
    }

    @Override
    public Object doAction(String operationType, String comment, Map<String, Object> params) {
        return HelpdeskRequests.doAction(operationType, comment, params);
    }
}
