/*
 * JPA entity for table ITREQUEST, a Request subclass describing an IT request against a system,
 * with direction, database and check-database values held as raw ids. Approval steps
 * (ItRequestApprove) and history entries (ItRequestHistory) each point back to the request through
 * their own itRequest field, and these lazily loaded lists mirror those links. A request may sit
 * under a parent request and also records a parent process id as a string.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.itrequest;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import ru.selnovel.cbs.itmanagement.helpdesk.entity.base.Request;

@Entity
@Table(name = "ITREQUEST")
public class ItRequest extends Request {

    /**
     * The system is a bare id, not a relation to the Systems entity, so nothing is joined on load.
     */
    @Column(name = "SYSTEM")
    private Long system;
    @Column(name = "DIRECTION")
    private Long direction;
    @Column(name = "DATABASE")
    private Long database;
    @Column(name = "CHECKDATABASE")
    private Long checkDatabase;
    
    /**
     * Neither list cascades, so saving or deleting a request leaves its approval and history rows
     * to be handled separately; both lists are null on a new instance until set.
     */
    @OneToMany(mappedBy = "itRequest", fetch = FetchType.LAZY)
    private List<ItRequestApprove> itRequestApproveList;
    
    @OneToMany(mappedBy = "itRequest", fetch = FetchType.LAZY)
    private List<ItRequestHistory> itRequestHistoryList;   
    
    /**
     * Self-reference to another ITREQUEST row through column PARENT.
     */
    @ManyToOne
    @JoinColumn(name = "PARENT")
    private ItRequest parent;

    @Column(name = "PARENTPROCESSID")
    private String parentProcessId;

    
    public ItRequest() {
        super();
    }

    public Long getSystem() {
        return system;
    }

    public void setSystem(Long system) {
        this.system = system;
    }

    public Long getDirection() {
        return direction;
    }

    public void setDirection(Long direction) {
        this.direction = direction;
    }

    public Long getDatabase() {
        return database;
    }

    public void setDatabase(Long database) {
        this.database = database;
    }

    public List<ItRequestApprove> getItRequestApproveList() {
        return itRequestApproveList;
    }

    public void setItRequestApproveList(List<ItRequestApprove> itRequestApproveList) {
        this.itRequestApproveList = itRequestApproveList;
    }

    public ItRequest getParent() {
        return parent;
    }

    public void setParent(ItRequest parent) {
        this.parent = parent;
    }

    public String getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(String parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public List<ItRequestHistory> getItRequestHistoryList() {
        return itRequestHistoryList;
    }

    public void setItRequestHistoryList(List<ItRequestHistory> itRequestHistoryList) {
        this.itRequestHistoryList = itRequestHistoryList;
    }

    public Long getCheckDatabase() {
        return checkDatabase;
    }

    public void setCheckDatabase(Long checkDatabase) {
        this.checkDatabase = checkDatabase;
    }
    
    
}
