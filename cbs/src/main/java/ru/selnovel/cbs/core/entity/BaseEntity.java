package ru.selnovel.cbs.core.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Базовая сущность: идентификатор и наименование.
 *
 * @param <T> тип, который уточняют наследники (например, родитель в BaseEntityTree)
 */
@MappedSuperclass
public abstract class BaseEntity<T> implements Serializable {

    /**
     * Идентификатор. A sequence, not IDENTITY, so TABLE_PER_CLASS hierarchies can use it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    @Column(name = "ID")
    private Long id;

    /**
     * Наименование
     */
    @Column(name = "LABEL")
    private String label;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
