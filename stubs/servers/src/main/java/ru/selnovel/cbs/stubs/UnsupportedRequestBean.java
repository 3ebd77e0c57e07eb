package ru.selnovel.cbs.stubs;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.selnovel.cbs.core.interfaces.IGenericDao;

/**
 * Stand-in base for the request beans of the CBS application servers (not part of this project):
 * the members of IRequestBean and IBaseBean, which no job calls, answer with
 * UnsupportedOperationException.
 */
public abstract class UnsupportedRequestBean {

    protected static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not served by the stand-in");
    }

    public IGenericDao getDao(Class daoClass) { throw unsupported(); }
    public IGenericDao getDao(String daoSignature) { throw unsupported(); }
    public void linkMail(Long requestId, String id) { throw unsupported(); }
    public void linkMail(Long id, String mailMessage, String letterContent, String mailTo, Date date, String mailCC, String mailFrom) { throw unsupported(); }
    public List<Map<String, String>> getLinkedLetters() { throw unsupported(); }
}
