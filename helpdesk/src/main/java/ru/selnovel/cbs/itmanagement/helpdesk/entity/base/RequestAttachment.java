/*
 * Maps an attachment row of table REQUESTATTACHMENT to its request through the REQUEST column; id
 * and label come from BaseEntity.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.base;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Вложение заявки
 */
@Entity
@Table(name = "REQUESTATTACHMENT")
public class RequestAttachment extends BaseEntity {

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
