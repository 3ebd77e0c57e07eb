/*
 * Maps a row of CERTIFICATESTORE, a guide entry that describes a key store by file system path,
 * password, salt and a numeric store type, with plain getters and setters and no logic of its own.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.Guide;

/**
 * Справочник хранилищь ключей.
 */
@Entity
@Table(name = "CERTIFICATESTORE")
public class CertificateStore extends Guide {

    /**
     * путь в файловой системе
     */
    @Column(name = "PATH")
    private String path;
    /**
     * пароль к доступу хранилища
     */
    @Column(name = "PASSWORD")
    private String password;
    /**
     * соль
     */
    @Column(name = "SOLT")
    private String solt;
    /**
     * Тип хранилища
     */
    @Column(name = "CERTIFICATESTORETYPE")
    private Long certificateStoreType;

    /**
     * The store type is kept as a raw Long id, and nothing here checks it against a set of allowed
     * values.
     */
    public Long getCertificateStoreType() {
        return certificateStoreType;
    }

    public void setCertificateStoreType(Long certificateStoreType) {
        this.certificateStoreType = certificateStoreType;
    }

    public String getSolt() {
        return solt;
    }

    /**
     * Salt and password are separate columns with separate setters, so updating one leaves the
     * other as it was.
     */
    public void setSolt(String solt) {
        this.solt = solt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
