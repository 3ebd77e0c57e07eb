/*
 * Marks a public method for listing by AnnotationInfo when its class carries CbsClass;
 * bNa5Ttransaction is a string defaulting to "false", and parameters defaults to empty.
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
public @interface CbsMethod {
	String description() default "";
        String bNa5Ttransaction() default "false";
        String[] parameters() default {};
        String textResourceCode() default "";
}
