/*
 * Maps a mail message row of table REQUESTMAIL to its request through the REQUEST column; id and
 * label come from BaseEntity.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.base;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Письмо, привязанное к заявке
 */
@Entity
@Table(name = "REQUESTMAIL")
public class RequestMail extends BaseEntity {

    /**
     * Owning side of the link: the REQUEST foreign key is written from this field.
     */
    @ManyToOne
    @JoinColumn(name = "REQUEST")
    private Request request;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
