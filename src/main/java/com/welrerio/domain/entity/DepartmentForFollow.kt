/*
 * Wraps a bare department name as an inline value class, which is typically unboxed at runtime.
 */
package com.welrerio.domain.entity

import kotlin.jvm.JvmInline

@JvmInline
value class DepartmentForFollow(
    val name: String,
)
