/*
 * Runtime-retained field marker that CompareBrandNewBuilder can pass in to pick a PerformanceData
 * field read by reflection.
 */
package br.com.melrevia.androidapp.ui.catalog.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Time0To100Compare {
}
