/*
 * Wraps a Long id as a serializable value that toLong exposes.
 */
package com.welrerio.domain.entity

import java.io.Serializable

/**
 * [CapturedTelvaVia]のIDを定義するクラス。
 */
data class CapturedTelvaViaId(
    private val value: Long
) : Serializable {

    fun toLong(): Long = value
}
