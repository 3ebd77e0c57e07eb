package ru.selnovel.cbs.itmanagement.helpdesk.ejb.itrequest;

import javax.ejb.Remote;
import javax.ejb.Stateless;

import ru.selnovel.cbs.core.interfaces.IGenericDao;
import ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest.IItRequestMQBean;
import ru.selnovel.cbs.stubs.HelpdeskRequests;

/**
 * Stand-in for the IT request queue bean of the CBS application server (not part of this
 * project): a message put for a request is kept with that request in HelpdeskRequests.
 */
@Stateless
@Remote(IItRequestMQBean.class)
public class ItRequestMQBean implements IItRequestMQBean {

    @Override
    public void putMessage(Long id, String messageText) {
        HelpdeskRequests.putMessage(id, messageText);
    }

    @Override
    public void receiveMessage() {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public IGenericDao getDao(Class daoClass) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public IGenericDao getDao(String daoSignature) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
