/*
 * A Serializable wrapper for a thread id string; toString gives back the raw string.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class ThreadId(private val value: String) : Serializable {

    override fun toString(): String = value.toString()
}
