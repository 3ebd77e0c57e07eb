package ru.selnovel.cbs.portal.coredictionary.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import ru.selnovel.cbs.core.entity.BaseEntity;

/**
 * Шаблон запуска задания планировщика; его параметры хранит JobTriggerTemplateParam.
 */
@Entity
@Table(name="JOBTRIGGERTEMPLATE")
public class JobTriggerTemplate extends BaseEntity
{
}
