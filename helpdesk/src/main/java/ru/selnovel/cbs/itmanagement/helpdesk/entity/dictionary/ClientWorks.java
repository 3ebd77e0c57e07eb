/*
 * JPA entity mapped to table CLIENTWORKS that extends Guide with one extra value, a responsible
 * department id kept as a raw Long column.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import ru.selnovel.cbs.core.entity.Guide;

@XmlRootElement
@Entity
@Table(name = "CLIENTWORKS")
public class ClientWorks extends Guide{

    /**
     * XmlTransient keeps the department id out of the JAXB output of this root element, while JPA
     * still persists it.
     */
    @XmlTransient
    @Column(name = "RESPONSIBLEDEPARTMENT")
    private Long responsibleDepartment;

    public ClientWorks() {
        super();
    }

    public Long getResponsibleDepartment() {
        return responsibleDepartment;
    }

    public void setResponsibleDepartment(Long responsibleDepartment) {
        this.responsibleDepartment = responsibleDepartment;
    }
    
}
