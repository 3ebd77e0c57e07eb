/*
 * JPA entity for table SYSTEM that forms a tree of systems through BaseEntityTree, storing each
 * node's link to its parent in the PARENT column. The overridden parent accessors tie the generic
 * tree type to this class's own mapped field. Alongside a code and an iswork flag, it keeps
 * priority, responsible department and responsible user as raw numeric ids. It references a Vendor
 * and owns a lazily loaded set of permission relations.
 */
package ru.selnovel.cbs.itmanagement.helpdesk.entity.dictionary;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

import ru.selnovel.cbs.core.entity.BaseEntityTree;

@Entity
@Table(name = "SYSTEM")
@XmlRootElement
public class Systems extends BaseEntityTree<Systems> {

    @Column(name = "CODE")
    private String code;
    /**
     * Priority, department and user are plain numeric columns, not mapped relations, so loading a
     * system joins nothing and callers resolve these ids themselves.
     */
    @Column(name = "IT_PRIORITY")
    private Long it_priority;
    @Column(name = "RESPONSIBLE_DEPT")
    private Long responsible_dept;
    @Column(name = "RESPONSIBLE_USER")
    private Long responsible_user;
    @Column(name = "ISWORK")
    private Integer iswork;
    
    /**
     * Self-reference to another SYSTEM row; this join column is where the tree link is stored.
     */
    @ManyToOne
    @JoinColumn(name = "PARENT")
    private Systems parent;
    
    @ManyToOne
    @JoinColumn(name = "VENDOR")
    private Vendor vendor;
    
    /**
     * Inverse side of SystemPermissionsRelation.systems; deleting a system cascades removal to its
     * relation rows, while the Permissions rows stay, since the relation's many-to-one side has no
     * cascade.
     */
    @OneToMany(mappedBy = "systems", fetch = FetchType.LAZY, cascade = CascadeType.REMOVE)
    private Set<SystemPermissionsRelation> systemPermissionsRelationSet;
    
    public Systems() {
        super();
    }

    /**
     * Binds the base class's generic parent accessor to the mapped parent field declared here.
     */
    @Override
    public Systems getParent() {
        return parent;
    }

    @Override
    public void setParent(Systems parent) {
        this.parent = parent;
    }
    
    public Long getIt_priority() {
        return it_priority;
    }

    public void setIt_priority(Long it_priority) {
        this.it_priority = it_priority;
    }

    public Long getResponsible_dept() {
        return responsible_dept;
    }

    public void setResponsible_dept(Long responsible_dept) {
        this.responsible_dept = responsible_dept;
    }

    public Long getResponsible_user() {
        return responsible_user;
    }

    public void setResponsible_user(Long responsible_user) {
        this.responsible_user = responsible_user;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIswork() {
        return iswork;
    }

    public void setIswork(Integer iswork) {
        this.iswork = iswork;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public Set<SystemPermissionsRelation> getSystemPermissionsRelationSet() {
        return systemPermissionsRelationSet;
    }

    public void setSystemPermissionsRelationSet(Set<SystemPermissionsRelation> systemPermissionsRelationSet) {
        this.systemPermissionsRelationSet = systemPermissionsRelationSet;
    }
    
}
