/*
 * Carries an IT request's message text as JAXB root element itRequestTransport; with FIELD access,
 * the private messageText field itself becomes element messageText.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * ИТ-заявка для передачи через веб-сервис IWSItRequestTransport
 */
@XmlRootElement(name = "itRequestTransport")
@XmlAccessorType(XmlAccessType.FIELD)
public class ItRequestTransport {

    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
