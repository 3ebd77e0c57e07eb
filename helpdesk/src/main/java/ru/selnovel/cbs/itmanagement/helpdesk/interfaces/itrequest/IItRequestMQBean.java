/*
 * Message-queue bean contract: put a text message for an id, or receive messages.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.interfaces.itrequest;

import ru.selnovel.cbs.core.interfaces.IBaseBean;

public interface IItRequestMQBean extends IBaseBean {

    void putMessage(Long id, String messageText);

    void receiveMessage();

}
