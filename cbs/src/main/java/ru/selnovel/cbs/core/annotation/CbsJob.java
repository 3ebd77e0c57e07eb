/*
 * Marks a type as a job for AnnotationInfo; code must be given, while description and
 * textResourceCode default to empty strings.
 */
package ru.selnovel.cbs.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Inherited
public @interface CbsJob {
    String code();
    String description() default "";
    String textResourceCode() default "";
}
