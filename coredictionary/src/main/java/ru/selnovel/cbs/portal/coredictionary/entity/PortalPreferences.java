/*
 * Entity mapped to PORTALPREFERENCES with no columns of its own; all of its mapped state comes
 * from BaseEntity.
 */
package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

@Entity
@Table(name="PORTALPREFERENCES")
public class PortalPreferences extends BaseEntity
{
}
