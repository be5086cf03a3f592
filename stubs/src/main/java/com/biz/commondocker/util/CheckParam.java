package com.biz.commondocker.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the shared parameter check mark (com.biz.commondocker, not in this repository), read by
 * ApiValidateUtils.isValidate: a required field, or one of several fields of which at least one is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckParam {

    boolean isRequired() default false;

    String[] eitherName() default {};
}
