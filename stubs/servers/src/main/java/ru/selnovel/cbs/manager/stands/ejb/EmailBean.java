package ru.selnovel.cbs.manager.stands.ejb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.selnovel.cbs.core.interfaces.IBaseBean;
import ru.selnovel.cbs.core.interfaces.IGenericDao;
import ru.selnovel.cbs.manager.stands.interfaces.IEmailBean;

/**
 * Stand-in for the CBS stand manager's e-mail bean (not part of this project). E-mail servers are
 * registered with the mail domain they serve; an address is served by the server of its domain.
 */
public class EmailBean implements IEmailBean, IBaseBean {

    private final Map<String, Long> serversByDomain = new ConcurrentHashMap<>();

    public void putEmailServer(Long serverId, String domain) {
        serversByDomain.put(domain.toLowerCase(), serverId);
    }

    @Override
    public Long getEmailServerIDByEmailAddress(String emailAddress) {
        int at = emailAddress.lastIndexOf('@');
        return at < 0 ? null : serversByDomain.get(emailAddress.substring(at + 1).toLowerCase());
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
