/*
 * Maps a row of CERTIFICATESOFUSERS, which links one Users record to its list of Certificates, and
 * looks certificates up in that list by signature type.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import java.util.List;
import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.Guide;

/**
 * (Справочник) Список сертификатов пользователей
 */
@Entity
@Table(name = "CERTIFICATESOFUSERS")
public class CertificatesOfUsers extends Guide {

    /**
     * Пользователь
     */
    @OneToOne
    @JoinColumn(name = "SYSUSER")
    private Users sysUser;

    /**
     * Сертификаты данного пользователя
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "certificatesOfUsers", cascade = {CascadeType.ALL})
    private List<Certificates> certificates;

    /**
     * The list is lazy and cascades every operation, so persisting, merging or removing this entry
     * does the same to its certificates.
     */
    public List<Certificates> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<Certificates> certificates) {
        this.certificates = certificates;
    }

    /**
     * Scans the list in order and returns the first certificate whose signature type id equals
     * st's id, or null. It needs a loaded non-null list, a non-null st and a signature type on
     * every certificate. Objects.equals makes two null ids match. It prints the list size to
     * standard output first.
     */
    public Certificates getCertificateBySignatureType(SignatureType st) {
        System.out.println("getCertificateBySignatureType = " + certificates.size());
        for (Certificates cert : certificates) {
            if (Objects.equals(cert.getSignatureType().getId(), st.getId()))
                return cert;
        }
        return null;
    }

    public Users getSysUser() {
        return sysUser;
    }

    public void setSysUser(Users sysUser) {
        this.sysUser = sysUser;
    }
}
