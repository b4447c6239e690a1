/*
 * Wraps a take-in URL string; equality compares the string value.
 */
package com.welrerio.domain.entity.virtualcard

data class UrlForTakeIn(val value: String)
