/*
 * Marks a type for AnnotationInfo, which copies description and textResourceCode and then lists
 * its annotated public methods; both values default to empty.
 */
package ru.selnovel.cbs.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация класса. класс можно задекларировать как метаданные
 * 
 * 
 */
@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Inherited
public @interface CbsClass {		
    String description() default "";
    String textResourceCode() default "";
}
