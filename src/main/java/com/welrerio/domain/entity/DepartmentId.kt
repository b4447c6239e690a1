/*
 * Inline value class that gives department ids a type distinct from plain strings.
 */
package com.welrerio.domain.entity

import kotlin.jvm.JvmInline

@JvmInline
value class DepartmentId(
    val value: String,
)
