/*
 * Maps a CITIZENSHIP row that links one Staff to one country id. getCountryLabel turns the id into
 * a readable name by loading the matching entity through a DAO that is looked up by class name on
 * each call.
 */
package ru.selnovel.cbs.hrmanagement.structure.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;
import ru.selnovel.cbs.core.interfaces.IGenericDao;
import ru.selnovel.cbs.core.utils.CommonUtils;

@Entity
@Table(name = "CITIZENSHIP")
public class Citizenship extends BaseEntity {
	@Column(name = "COUNTRY")
	private Long country;
	@ManyToOne
	@JoinColumn(name = "STAFF")
	private Staff staff;
	@Transient
	private String countryLabel;

	public Long getCountry() {
		return country;
	}

	public void setCountry(Long country) {
		this.country = country;
	}

	public Staff getStaff() {
		return staff;
	}

	public void setStaff(Staff staff) {
		this.staff = staff;
	}

	public String getCountryLabel() {
		if (getCountry() != null) {
			try {
				// The DAO is looked up by a class-name string on every call, so a wrong or missing
				// name shows up only at run time.
				IGenericDao dao = (IGenericDao) CommonUtils
						.getDao("ru.selnovel.cbs.dictionary.rusclass.oksm.Oksm");
				if (dao != null) {
					BaseEntity entity = (BaseEntity) dao.find(getCountry());
					if (entity != null) {
						return entity.getLabel();
					}
				}
			} catch (Exception e) {
				// Any lookup failure is printed and swallowed. The method then falls through to
				// the transient countryLabel, as it also does when the DAO is null or find returns
				// no entity.
				e.printStackTrace();
			}
		}
		return countryLabel;
	}
}
