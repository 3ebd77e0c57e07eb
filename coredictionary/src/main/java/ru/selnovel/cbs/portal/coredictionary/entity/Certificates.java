/*
 * Maps a row of CERTIFICATES: one certificate that belongs to a CertificatesOfUsers entry, with
 * its signature type, text fields, validity dates and an optional password and salt. Two computed
 * getters supply display values: one gives the signature type's label and the other says whether a
 * password is present. Both compute from persisted state instead of reading their transient
 * fields.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Сертификаты пользователей
 */
@Entity
@Table(name = "CERTIFICATES")
public class Certificates extends BaseEntity {

    /**
     * Тип подписи
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "SIGNATURETYPE")
    private SignatureType signatureType;
    /**
     * Пользователь, которому принадлежит данный сертификат
     */
    @ManyToOne
    @JoinColumn(name = "CERTIFICATESOFUSERS")
    private CertificatesOfUsers certificatesOfUsers;

    /**
     * cn, sn, icn and alias are plain nullable string columns, mapped one to one with no parsing
     * or checks here.
     */
    @Column(name = "CN")
    private String cn;
    @Column(name = "SN")
    private String sn;
    @Column(name = "ICN")
    private String icn;
    @Column(name = "ALIAS")
    private String alias;
    /**
     * Дата начала действия
     */
    @Column(name = "NOTBEFORE")
    private java.sql.Date notBefore;
    /**
     * Дата окончания действия
     */
    @Column(name = "NOTAFTER")
    private java.sql.Date notAfter;
    /**
     * password
     */
    @Column(name = "PASSWORD")
    private String password;
    /**
     * соль
     */
    @Column(name = "SOLT")
    private String solt;

    @Transient
    private String signatureTypeLabel;

    @Transient
    private String pwdSet;

    /**
     * Пользователь, которому принадлежит данный сертификат
     */
    public CertificatesOfUsers getCertificatesOfUsers() {
        return certificatesOfUsers;
    }

    /**
     * This is the owning side of the link (column CERTIFICATESOFUSERS), so setting it here is what
     * stores the relation; adding the certificate to the owner's list alone does not.
     */
    public void setCertificatesOfUsers(CertificatesOfUsers certificatesOfUsers) {
        this.certificatesOfUsers = certificatesOfUsers;
    }

    public String getSolt() {
        return solt;
    }

    public void setSolt(String solt) {
        this.solt = solt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The signature type is fetched eagerly, so getSignatureTypeLabel can read it without further
     * loading.
     */
    public SignatureType getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(SignatureType signatureType) {
        this.signatureType = signatureType;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getIcn() {
        return icn;
    }

    public void setIcn(String icn) {
        this.icn = icn;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Validity bounds are java.sql.Date columns; nothing here compares them or requires notBefore
     * to come before notAfter.
     */
    public java.sql.Date getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(java.sql.Date notAfter) {
        this.notAfter = notAfter;
    }

    public java.sql.Date getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(java.sql.Date notBefore) {
        this.notBefore = notBefore;
    }

    /**
     * Computed from signatureType on every call, giving an empty string when no type is set; a
     * value passed to setSignatureTypeLabel does not change the result.
     */
    public String getSignatureTypeLabel() {
        return getSignatureType() != null ? getSignatureType().getLabel() : "";
    }

    public void setSignatureTypeLabel(String signatureTypeLabel) {
        this.signatureTypeLabel = signatureTypeLabel;
    }

    /**
     * Gives "Нет" only when the password is null and "Да" for any stored string, so this property
     * never carries the password itself.
     */
    public String getPwdSet() {
        return getPassword() == null ? "Нет" : "Да";
    }
}
