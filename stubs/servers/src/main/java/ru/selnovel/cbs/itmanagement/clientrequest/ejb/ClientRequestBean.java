/*
 * Forwards state changes, child creation, actions and closure checks to the shared
 * HelpdeskRequests data; both association members throw UnsupportedOperationException.
 */
package ru.selnovel.cbs.itmanagement.clientrequest.ejb;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;
import javax.ejb.Stateless;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestAssoc;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.clientrequest.IClientRequestBean;
import ru.selnovel.cbs.stubs.HelpdeskRequests;
import ru.selnovel.cbs.stubs.UnsupportedRequestBean;

/**
 * Stand-in for the client request bean of the CBS application server (not part of this project),
 * served remotely by the embedded OpenEJB server over the requests in HelpdeskRequests.
 */
@Stateless
@Remote(IClientRequestBean.class)
public class ClientRequestBean extends UnsupportedRequestBean implements IClientRequestBean {

    @Override
    public void changeState(Long docId, String stateCode, Long entityClassId, String processInstanceId) {
        HelpdeskRequests.changeState(docId, stateCode, entityClassId, processInstanceId);
    }

    @Override
    public Map<String, Object> createChildRequests(Long id) {
        return HelpdeskRequests.createChildRequests(id);
    }

    @Override
    public Object doAction(String login, String actionCode, Map<String, Object> params) {
        return HelpdeskRequests.doAction(login, actionCode, params);
    }

    @Override
    public Boolean checkChildrenClosed(Long id) {
        return HelpdeskRequests.checkChildrenClosed(id);
    }

    @Override public List<ClientRequestAssoc> getClientRequestAssocList(Long id) { throw unsupported(); }
    @Override public void updateAssoc(Set<ClientRequestAssoc> assocDbList, ClientRequest sourceRequest) { throw unsupported(); }
}
