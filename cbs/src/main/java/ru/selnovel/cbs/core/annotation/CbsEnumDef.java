package ru.selnovel.cbs.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 * Аннотация для обозначения класса как enumerator перечисление для CBS
 * - Наименование перечисления
 * 
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
@Inherited
public @interface CbsEnumDef {
	// Required. AnnotationInfo stores it as the enum's description.
	String label();
}
