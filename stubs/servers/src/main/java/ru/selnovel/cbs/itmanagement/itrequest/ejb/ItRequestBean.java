package ru.selnovel.cbs.itmanagement.itrequest.ejb;

import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest.IItRequestBean;
import ru.selnovel.cbs.stubs.HelpdeskRequests;
import ru.selnovel.cbs.stubs.UnsupportedRequestBean;

/**
 * Stand-in for the IT request bean of the CBS application server (not part of this project),
 * served remotely by the embedded OpenEJB server over the requests in HelpdeskRequests.
 */
@Stateless
@Remote(IItRequestBean.class)
public class ItRequestBean extends UnsupportedRequestBean implements IItRequestBean {

    @Override
    public void changeState(Long docId, String stateCode, Long entityClassId, String processInstanceId) {
        HelpdeskRequests.changeState(docId, stateCode, entityClassId, processInstanceId);
    }

    @Override
    public Object doAction(String login, String actionCode, Map<String, Object> params) {
        return HelpdeskRequests.doAction(login, actionCode, params);
    }

    @Override
    public Boolean checkChildrenClosed(Long id) {
        return HelpdeskRequests.checkChildrenClosed(id);
    }

    @Override
    public void sendItRequest(Long docId) {
        throw unsupported();
    }
}
