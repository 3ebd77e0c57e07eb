/*
 * Lazily created process-wide singleton that converts ItRequest entities into ItRequestTransport
 * objects for the transport layer.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequest;
import ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest.ItRequestTransport;

public class ItRequestUtils {

    private static Logger logger = LoggerFactory.getLogger(ItRequestUtils.class);

    private static volatile ItRequestUtils instance;

    /**
     * Double-checked locking: volatile makes a fully constructed instance visible to other
     * threads, and the local copy means the fast path reads the field only once.
     */
    public static ItRequestUtils getInstance() {
        ItRequestUtils localInstance = instance;
        if (localInstance == null) {
            synchronized (ItRequestUtils.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new ItRequestUtils();
                }
            }
        }
        return localInstance;
    }

    /**
     * Copies only the request text into the message text; a null itRequest throws
     * NullPointerException.
     */
    public ItRequestTransport convertItRequestToTransport(ItRequest itRequest) {
        ItRequestTransport result = new ItRequestTransport();
        result.setMessageText(itRequest.getText());
        return result;
    }

    static class Liste {
        public Liste() {}
    }



}
