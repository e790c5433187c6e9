/*
 * Marks an onOpen parameter with the name of the Intent extra that OnOpenUtil reads its value
 * from.
 */
package com.frame.activity.inject.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Parameter {
	/**
	 * The extra's key; it is required and has no default.
	 */
	String value();
}
