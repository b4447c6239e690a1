/*
 * Holds a colleague's postal address, and every part of it may be absent.
 */
package com.welrerio.domain.entity.virtualcard

data class ColleagueVirtualCardAddress(
    val postalCode: String?,
    val prefecture: String?,
    val city: String?,
    val street: String?,
    val building: String?
)
