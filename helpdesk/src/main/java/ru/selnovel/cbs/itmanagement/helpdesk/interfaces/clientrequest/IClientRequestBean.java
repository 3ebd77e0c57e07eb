/*
 * Contract for client-request beans, adding to IRequestBean's mail linking: state changes by state
 * code and process instance, creation of child requests, action dispatch by code, a check that all
 * children are closed, and reading and updating request associations.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.clientrequest;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.clientrequest.ClientRequestAssoc;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.IRequestBean;

public interface IClientRequestBean extends IRequestBean {

    void changeState (Long docId, String stateCode, Long entityClassId, String processInstanceId);

    Map<String, Object> createChildRequests (Long id);

    /**
     * The action is chosen by actionCode with loosely typed params; the Object result must be cast
     * by the caller.
     */
    Object doAction (String login, String actionCode, Map<String, Object> params);

    Boolean checkChildrenClosed (Long id);

    List<ClientRequestAssoc> getClientRequestAssocList(Long id);

    void updateAssoc(Set<ClientRequestAssoc> assocDbList, ClientRequest sourceRequest);
}
