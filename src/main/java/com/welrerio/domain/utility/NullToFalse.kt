package com.welrerio.domain.utility

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier: a null JSON value is read through the matching adapter instead of failing.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class NullToFalse
