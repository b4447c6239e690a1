/*
 * Wraps the id String in a data class, so values compare by content and cannot be mixed with plain
 * strings.
 */
package com.welrerio.domain.entity

data class IncomingHistoryId(val value: String)
