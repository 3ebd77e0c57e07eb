/*
 * Entity for the ROLES table, built on SysGuide, holding a role type code, a branch id, the
 * na5workplace value and the lazy, cascade-all inverse sides of the user and user-group access
 * links. Role type codes map to Russian display labels through a static map filled once when the
 * class loads. getFilialLabel resolves the branch label through the filial bean on every call. The
 * filial, roletype and na5workplace fields have no @Column, so they map to columns named after the
 * fields.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

@Entity
@Table(name="ROLES")
public class Roles extends SysGuide {
	
	@Transient
	protected final Logger logger = LoggerFactory.getLogger(this.getClass());	
	/**
	 * Shared by all instances and read by getRoletypeLabel, so any entry put into it changes
	 * labels everywhere.
	 */
	public static Map<String, String> mapRolesType = new HashMap<String, String>();
	public static String FUNCTIONAL = "functional";
	public static String SYSTEM = "system";
	public static String TECHNICAL = "technical";

	static {
		mapRolesType.put(FUNCTIONAL  , "Функциональная");
		mapRolesType.put(SYSTEM      , "Системная");
		mapRolesType.put(TECHNICAL   , "Техническая");
	}

	/**
	 * Филиал
	 */
	private Long filial;

	@Transient
	private String filialLabel;

	/**
	 * Тип роли
	 */
	private String roletype;

	@Transient
	private String roletypeLabel;
	
	/**
	 * Роль 5 АРМ.
	 */
	private Long na5workplace;
	
	/**
	 * Both collections are owned by the roles field of their access entities; cascade ALL means
	 * removing a role also removes those access rows.
	 */
	@OneToMany(fetch=FetchType.LAZY,mappedBy="roles", cascade=CascadeType.ALL)
	private List<RoleUserAccess> users;
	
	@OneToMany(fetch=FetchType.LAZY,mappedBy="roles", cascade=CascadeType.ALL)
	private List<RoleUserGroupAccess> userGroup;
	
	public Long getFilial() {
		return filial;
	}

	public void setFilial(Long filial) {
		this.filial = filial;
	}

	public String getRoletype() {
		return roletype;
	}

	public void setRoletype(String roletype) {
		this.roletype = roletype;
	}

	public String getRoletypeLabel() {
		// Also stores the label in the transient field as a side effect. Example: "system" gives
		// "Системная", while a null or unknown code gives null.
		return roletypeLabel = mapRolesType.get(roletype);
	}

	public Long getNa5workplace() {
		return na5workplace;
	}

	public void setNa5workplace(Long na5workplace) {
		this.na5workplace = na5workplace;
	}

	public List<RoleUserAccess> getUsers() {
		return users;
	}

	public void setUsers(List<RoleUserAccess> users) {
		this.users = users;
	}

	public List<RoleUserGroupAccess> getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(List<RoleUserGroupAccess> userGroup) {
		this.userGroup = userGroup;
	}

	public String getFilialLabel()
	{
		try
		{
			IFilialBean filialBean = (IFilialBean)CommonUtils.getBean(Filial.class);		
			// Returns null without a lookup when there is no branch id or no bean.
			if (getFilial()==null || filialBean==null) return null;
			// If find returns null, getLabel throws NullPointerException; that is caught and
			// logged below and null is returned. Other exceptions, such as a failed cast,
			// propagate to the caller.
			return ((Filial)filialBean.find(getFilial())).getLabel();
		}
		catch(NullPointerException e)
		{
			logger.error(StackTraceLogFactory.getInstance().getStringStackTrace(e));
			return null;
		}
	}	
}
