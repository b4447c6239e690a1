/*
 * Serializable pair of read and update flags, both false by default.
 */
package com.welrerio.domain.entity

import java.io.Serializable

data class AccessLevel(
    var readable: Boolean = false,
    var updatable: Boolean = false
) : Serializable
