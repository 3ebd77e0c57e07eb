/*
 * Maps USERGROUP, a group that owns its member links, role links and email entries through lazily
 * loaded one-to-many lists. These lists cascade every persistence operation, so saving or removing
 * a group also saves or removes those rows. The filial is kept as a bare id and turned into a
 * label on demand through the filial bean.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.selnovel.cbs.core.entity.SysGuide;
import ru.selnovel.cbs.core.exceptions.StackTraceLogFactory;
import ru.selnovel.cbs.core.utils.CommonUtils;
import ru.selnovel.cbs.portal.coredictionary.interfaces.IFilialBean;

/**
 * @category Словарь UserGroup
 */
 @Entity
 @Table(name = "USERGROUP")
 public class UserGroup extends SysGuide {

    @Transient
	protected final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * A plain id column, not a relation. getFilialLabel resolves it to a Filial each time it is
     * read.
     */
    private Long filial;
    @Transient
    private String filialLabel;

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "userGroup", cascade = CascadeType.ALL)
    private List<UserGroupAccess> users;
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "userGroup", cascade = CascadeType.ALL)
    private List<RoleUserGroupAccess> roles;
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "userGroup", cascade = CascadeType.ALL)
    private List<UserEmail> userEmail;

    public Long getFilial() {
        return filial;
    }

    public void setFilial(Long filial) {
        this.filial = filial;
    }

    public List<UserGroupAccess> getUsers() {
        return users;
    }

    public void setUsers(List<UserGroupAccess> users) {
        this.users = users;
    }

    public List<RoleUserGroupAccess> getRoles() {
        return roles;
    }

    public void setRoles(List<RoleUserGroupAccess> roles) {
        this.roles = roles;
    }

    /**
     * Returns null when the filial bean or the filial id is missing. If find returns no row, the
     * resulting NullPointerException is logged with its stack trace and null is returned instead
     * of the exception propagating.
     */
    public String getFilialLabel() {

        try {
            IFilialBean filialBean = (IFilialBean) CommonUtils.getBean(Filial.class);
            return filialBean != null && getFilial() != null ? ((Filial)filialBean.find(getFilial())).getLabel() : null;
        } catch (NullPointerException e) {
            logger.error(StackTraceLogFactory.getInstance().getStringStackTrace(e));
            return null;
        }
    }

	public List<UserEmail> getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(List<UserEmail> userEmail) {
		this.userEmail = userEmail;
	}



}
