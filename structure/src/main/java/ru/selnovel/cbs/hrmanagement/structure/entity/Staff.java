/*
 * Maps a STAFF row, an employee record that extends Guide, with name parts, a photo, personal
 * details, addresses split into country ids and free-text lines, contacts, and hire and retirement
 * dates. Three lazy one-to-many collections hold the person's department positions, identity
 * documents and citizenships. In each of them the child's staff field owns the foreign key, and
 * every Hibernate operation on a Staff cascades to the children. Other entities, such as
 * Citizenship, EmploymentContract and AdministrativeDocument, point back here through their own
 * STAFF columns.
 */
package ru.selnovel.cbs.hrmanagement.structure.entity;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

import ru.selnovel.cbs.core.entity.Guide;
import ru.selnovel.cbs.core.utils.Imageable;

@Entity
@Table(name = "STAFF")
public class Staff extends Guide implements Imageable {

	@Column(name = "LASTNAME")
	private String lastName;
	@Column(name = "NAME")
	private String name;
	@Column(name = "MIDDLENAME")
	private String middleName;
	/**
	 * Raw photo bytes kept in the FOTO column. They are loaded with the entity, so large images
	 * add to the cost of every Staff fetch.
	 */
	@Column(name = "FOTO")
	private byte[] image;
	/**
	 * TemporalType.DATE keeps only the calendar day, so any time of day set on birthDate is lost
	 * once the record is stored and read back.
	 */
	@Column(name = "BIRTHDATE")
	@Temporal(TemporalType.DATE)
	private Date birthDate;
	@Column(name="GENDER")
	private Long gender;
	@Column(name = "FOREIGNLABEL")
	private String foreignLabel;
	@Column(name = "BIRTHPLACE")
	private String birthPlace;
	/**
	 * Stored as an Integer rather than a boolean, so it can be null as well as any number. Readers
	 * should compare it with explicit values instead of treating it as true or false.
	 */
	@Column(name = "ISRESIDENT")
	private Integer isResident;
	@Column(name = "ISPENSIONER")
	private Integer isPensioner;
	/**
	 * The three country fields hold ids, not names. Each pairs with the free-text address line
	 * that follows it.
	 */
	@Column(name = "REGISTRATIONCOUNTRY")
	private Long registrationCountry;
	@Column(name = "REGISTRATIONADDRESS")
	private String registrationAddress;
	@Column(name = "RESIDENCECOUNTRY")
	private Long residenceCountry;
	@Column(name = "RESIDENCEADDRESS")
	private String residenceAddress;
	@Column(name = "OUTSIDECOUNTRY")
	private Long outsideCountry;
	@Column(name = "OUTSIDEADDRESS")
	private String outsideAddress;
	@Column(name = "PERSONALEMAIL")
	private String personalEmail;
	@Column(name = "PERSONALMOBILEPHONE")
	private String personalMobilePhone;
	@Column(name = "PERSONNELNUMBER")
	private String personnelNumber;
	@Column(name = "RECRUITMENTDATE")
	private Date recruitmentDate;
	@Column(name = "RETIREDATE")
	private Date retireDate;
	@Column(name = "WORKEMAIL")
	private String workEmail;
	@Column(name = "WORKMOBILEPHONE")
	private String workMobilePhone;
	@Column(name = "WORKEXTERNALPHONE")
	private String workExternalPhone;
	@Column(name = "WORKINTERNALPHONE")
	private String workInternalPhone;
	/**
	 * Because mappedBy is "staff", adding an entry to this set does not store the link by itself.
	 * Each StaffDepartmentPosition must also have its own staff field set to this Staff, while
	 * cascade ALL saves or deletes the children along with this entity.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "staff")
	@Cascade( { CascadeType.ALL })
	private Set<StaffDepartmentPosition> departmentPositions;
	/**
	 * Follows the same ownership and cascade rules as departmentPositions. Deleting a Staff
	 * through Hibernate also deletes its identity documents.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "staff")
	@Cascade( { CascadeType.ALL })
	private Set<IdentityDocument> identityDocuments;
	/**
	 * Follows the same rules again. Each Citizenship added here needs setStaff(this) for its STAFF
	 * column to be written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "staff")
	@Cascade( { CascadeType.ALL })
	private Set<Citizenship> citizenships;
	@Transient
	private Position currentPosition;
	@Transient
	private Department currentDepartment;

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	/**
	 * Returns the stored array itself, so changing its contents changes this entity's photo
	 * directly.
	 */
	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public String getForeignLabel() {
		return foreignLabel;
	}

	public void setForeignLabel(String foreignName) {
		this.foreignLabel = foreignName;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public Integer getIsResident() {
		return isResident;
	}

	public void setIsResident(Integer isResident) {
		this.isResident = isResident;
	}

	public Integer getIsPensioner() {
		return isPensioner;
	}

	public void setIsPensioner(Integer isPensioner) {
		this.isPensioner = isPensioner;
	}

	public Long getRegistrationCountry() {
		return registrationCountry;
	}

	public void setRegistrationCountry(Long registrationCountry) {
		this.registrationCountry = registrationCountry;
	}

	public String getRegistrationAddress() {
		return registrationAddress;
	}

	public void setRegistrationAddress(String registrationAddress) {
		this.registrationAddress = registrationAddress;
	}

	public Long getResidenceCountry() {
		return residenceCountry;
	}

	public void setResidenceCountry(Long livingCountry) {
		this.residenceCountry = livingCountry;
	}

	public String getResidenceAddress() {
		return residenceAddress;
	}

	public void setResidenceAddress(String residentialAddress) {
		this.residenceAddress = residentialAddress;
	}

	public Long getOutsideCountry() {
		return outsideCountry;
	}

	public void setOutsideCountry(Long workCountry) {
		this.outsideCountry = workCountry;
	}

	public String getOutsideAddress() {
		return outsideAddress;
	}

	public void setOutsideAddress(String workAddress) {
		this.outsideAddress = workAddress;
	}

	public String getPersonalEmail() {
		return personalEmail;
	}

	public void setPersonalEmail(String personalEmail) {
		this.personalEmail = personalEmail;
	}

	public String getPersonalMobilePhone() {
		return personalMobilePhone;
	}

	public void setPersonalMobilePhone(String personalMobilePhone) {
		this.personalMobilePhone = personalMobilePhone;
	}

	public String getPersonnelNumber() {
		return personnelNumber;
	}

	public void setPersonnelNumber(String personnelNumber) {
		this.personnelNumber = personnelNumber;
	}

	public Date getRecruitmentDate() {
		return recruitmentDate;
	}

	public void setRecruitmentDate(Date recruitmentDate) {
		this.recruitmentDate = recruitmentDate;
	}

	public Date getRetireDate() {
		return retireDate;
	}

	public void setRetireDate(Date retireDate) {
		this.retireDate = retireDate;
	}

	public String getWorkEmail() {
		return workEmail;
	}

	public void setWorkEmail(String workEmail) {
		this.workEmail = workEmail;
	}

	public String getWorkMobilePhone() {
		return workMobilePhone;
	}

	public void setWorkMobilePhone(String workMobilePhone) {
		this.workMobilePhone = workMobilePhone;
	}

	public String getWorkExternalPhone() {
		return workExternalPhone;
	}

	public void setWorkExternalPhone(String workExternalPhone) {
		this.workExternalPhone = workExternalPhone;
	}

	public String getWorkInternalPhone() {
		return workInternalPhone;
	}

	public void setWorkInternalPhone(String workInternalPhone) {
		this.workInternalPhone = workInternalPhone;
	}

	/**
	 * The set is lazy. Reading it after the persistence session has closed can fail with
	 * Hibernate's lazy-initialization error, so load it while the session is open.
	 */
	public Set<StaffDepartmentPosition> getDepartmentPositions() {
		return departmentPositions;
	}

	/**
	 * Replacing the whole set changes what cascade ALL sees on the next save. The back-reference
	 * on each new element still has to be set separately.
	 */
	public void setDepartmentPositions(
			Set<StaffDepartmentPosition> departmentPositions) {
		this.departmentPositions = departmentPositions;
	}

	public Set<IdentityDocument> getIdentityDocuments() {
		return identityDocuments;
	}

	public void setIdentityDocuments(Set<IdentityDocument> identityDocuments) {
		this.identityDocuments = identityDocuments;
	}

	public Long getGender() {
		return gender;
	}

	public void setGender(Long gender) {
		this.gender = gender;
	}

	public Set<Citizenship> getCitizenships() {
		return citizenships;
	}

	public void setCitizenships(Set<Citizenship> citizenships) {
		this.citizenships = citizenships;
	}

	/**
	 * The staff member's name, as callers that print a Staff (ItRequestApprove.getUserName) show it.
	 */
	@Override
	public String toString() {
		// Relies on the inherited label and does not combine lastName, name and middleName here,
		// so the printed text depends on how that label is filled.
		return getLabel();
	}

}
