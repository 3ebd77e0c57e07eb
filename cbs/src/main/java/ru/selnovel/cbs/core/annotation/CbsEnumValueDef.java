package ru.selnovel.cbs.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 * Аннотация для обозначения полей enumeration
 * - label - Наименоватие поля enumeration
 * 
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
@Inherited
public @interface CbsEnumValueDef  {
	// Required, and becomes the field label. @Inherited has no effect on field annotations.
	String label();
}
