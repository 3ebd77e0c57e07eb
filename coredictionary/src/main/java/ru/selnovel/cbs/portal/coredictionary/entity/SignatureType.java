/*
 * Maps one SIGNATURETYPE row: stored enumeration ids for the type, the crypto provider, the
 * encryption algorithm, the mode, the key size and the IV size, plus protection type,
 * canonicalization and signature method ids, a tag, an attached-signature value and a many-to-one
 * certificate store. Each label or code getter resolves its id at call time. It has CommonUtils
 * invoke a method of the enumeration service, named by a class-name string, and returns null when
 * the id is null. None of these getters read the transient label or code fields that their setters
 * fill.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.Guide;
import ru.selnovel.cbs.core.utils.CommonUtils;

/**
 * Вид электронной подписи
 */
@Entity
@Table(name = "SIGNATURETYPE")
public class SignatureType extends Guide {

    /**
     * Enumeration value id. getTypeLabel passes it to the enumeration service to get the display
     * text.
     */
    @Column(name = "TYPE")
    private Long type;
    /**
     * Written only by setTypeLabel. getTypeLabel ignores it and recomputes from type on every
     * call.
     */
    @Transient
    private String typeLabel;

    @Column(name = "CRYPTOPROVIDER")
    private Long cryptoProvider;
    @Transient
    private String cryptoProviderLabel;

    @Column(name = "ENCRYPTALGORITHM")
    private Long encryptAlgorithm;
    @Transient
    private String encryptAlgorithmLabel;
    @Transient
    private String encryptAlgorithmCode;

    /**
     * Many-to-one link through the CERTIFICATESTORE foreign key column, so several signature types
     * can point at the same store row.
     */
    @ManyToOne
    @JoinColumn(name = "CERTIFICATESTORE")
    private CertificateStore certificateStore;

    @Column(name = "ISATTACHEDSIGNATURE")
    private Long isAttachedSignature;

    @Column(name = "PROTECTIONTYPE")
    private Integer protectionType;

    @Column(name = "CANONICALIZATIONMETHOD")
    private Long canonicalizationMethod;

    @Column(name = "SIGNATUREMETHOD")
    private Long signatureMethod;

    @Column(name = "TAG")
    private String tag;
    
	//Параметры используемые при шифровании с вида ЭП
	@Column(name = "ENCRYPTMODE")
	private Long encryptMode;
	/**
	 * getEncryptKeySizeCode resolves this id to its enumeration code, not its label. encryptIVSize
	 * below is handled the same way by getEncryptIVSizeCode.
	 */
	@Column(name = "ENCRYPTKEYSIZE")
	private Long encryptKeySize;
	@Column(name = "ENCRYPTIVSIZE")
	private Long encryptIVSize;

    public Long getCanonicalizationMethod() {
		return canonicalizationMethod;
	}

	public void setCanonicalizationMethod(Long canonicalizationMethod) {
		this.canonicalizationMethod = canonicalizationMethod;
	}

	public Long getSignatureMethod() {
		return signatureMethod;
	}

	public void setSignatureMethod(Long signatureMethod) {
		this.signatureMethod = signatureMethod;
	}

	/**
	 * A null column is reported as 0, so callers can unbox or compare without a null check. The
	 * field itself stays null until setProtectionType stores a non-null value.
	 */
	public Integer getProtectionType() {
		return protectionType == null ? 0 : protectionType;
	}

	public void setProtectionType(Integer protectionType) {
		this.protectionType = protectionType;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}
	/**
	 * Returns null without calling any service when type is null. Otherwise it returns the
	 * enumeration service's label for that id, cast to String, so a non-String result would throw
	 * ClassCastException here.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getTypeLabel() {
		if (getType() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
			"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
			"getEnumerationValueLabelById", getType());
	}

	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}

	public Long getCryptoProvider() {
		return cryptoProvider;
	}
	public void setCryptoProvider(Long cryptoProvider) {
		this.cryptoProvider = cryptoProvider;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getCryptoProviderLabel() {
		if (getCryptoProvider() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
				"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
				"getEnumerationValueLabelById", getCryptoProvider());
	}

	public void setCryptoProviderLabel(String cryptoProviderLabel) {
		this.cryptoProviderLabel = cryptoProviderLabel;
	}

	public Long getEncryptAlgorithm() {
		return encryptAlgorithm;
	}
	public void setEncryptAlgorithm(Long encryptAlgorithm) {
		this.encryptAlgorithm = encryptAlgorithm;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getEncryptAlgorithmLabel() {
		if (getEncryptAlgorithm() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
			"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
			"getEnumerationValueLabelById", getEncryptAlgorithm());
	}

	public void setEncryptAlgorithmLabel(String encryptAlgorithmLabel) {
		this.encryptAlgorithmLabel = encryptAlgorithmLabel;
	}
	
	/**
	 * Resolves the same id as getEncryptAlgorithmLabel but through getEnumerationValueCodeById,
	 * giving the value's code instead of its display label.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getEncryptAlgorithmCode() {
		if (getEncryptAlgorithm() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
			"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
			"getEnumerationValueCodeById", getEncryptAlgorithm());
	}

	public void setEncryptAlgorithmCode(String encryptAlgorithmCode) {
		this.encryptAlgorithmCode = encryptAlgorithmCode;
	}

	public CertificateStore getCertificateStore() {
		return certificateStore;
	}

	public void setCertificateStore(CertificateStore certificateStore) {
		this.certificateStore = certificateStore;
	}

	public Long getIsAttachedSignature() {
		return this.isAttachedSignature;
	}

	public void setIsAttachedSignature(Long isAttachedSignature) {
		this.isAttachedSignature = isAttachedSignature;
	}
	
	/**
	 * Computed only: there is no backing label field or setter, so the text comes from the
	 * enumeration service through encryptMode on each call.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getEncryptModeLabel() {
		if (getEncryptMode() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
			"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
			"getEnumerationValueLabelById", getEncryptMode());
	}

	public Long getEncryptMode() {
		return encryptMode;
	}

	public void setEncryptMode(Long encryptMode) {
		this.encryptMode = encryptMode;
	}
	
	/**
	 * Returns the enumeration code for the key size id, or null when no key size is set, instead
	 * of the raw id.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getEncryptKeySizeCode() {
		if (getEncryptKeySize() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
			"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
			"getEnumerationValueCodeById", getEncryptKeySize());
	}

	public Long getEncryptKeySize() {
		return encryptKeySize;
	}

	public void setEncryptKeySize(Long encryptKeySize) {
		this.encryptKeySize = encryptKeySize;
	}

	public Long getEncryptIVSize() {
		return encryptIVSize;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getEncryptIVSizeCode() {
		if (getEncryptIVSize() == null)
			return null;
		return (String) CommonUtils.invokeMethod(
			"ru.selnovel.cbs.portal.coresystem.enumeration.EnumerationService",
			"getEnumerationValueCodeById", getEncryptIVSize());
	}

	public void setEncryptIVSize(Long encryptIVSize) {
		this.encryptIVSize = encryptIVSize;
	}

}
