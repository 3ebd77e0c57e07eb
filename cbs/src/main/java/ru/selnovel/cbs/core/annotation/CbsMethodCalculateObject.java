/*
 * Same members as CbsMethod except bNa5Ttransaction; AnnotationInfo collects public methods
 * bearing it into a separate list, again only for CbsClass types.
 */
package ru.selnovel.cbs.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация методов
 * 
 * - description - Возможное описание параметра для вызова метода в интерфейсе
 * 
 */
@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
@Inherited
public @interface CbsMethodCalculateObject {
	String description() default "";
        String[] parameters() default {};
        String textResourceCode() default "";
}
