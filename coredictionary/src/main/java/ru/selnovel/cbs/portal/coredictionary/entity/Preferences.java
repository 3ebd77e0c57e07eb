/*
 * Entity for the PREFERENCES table with a single SSOENABLE column. The flag is a nullable Integer
 * rather than a Boolean, so readers must handle null as well as the numeric values.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

@Entity
@Table(name="PREFERENCES")
public class Preferences extends BaseEntity {

	@Column(name="SSOENABLE")
	private Integer ssoEnable;

	public Integer getSsoEnable() {
		return ssoEnable;
	}

	public void setSsoEnable(Integer ssoEnable) {
		this.ssoEnable = ssoEnable;
	}

}
