/*
 * Immutable holder of contact fields from a parsed vCard, every one nullable.
 */
package com.welrerio.domain.entity

data class ParsedVCard(
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val tel: String?,
    val secondTel: String?,
    val mobile: String?,
    val fax: String?,
    val email: String?,
    val url: String?,
    val address: Address?,
) {
    /**
     * Nested address value whose five parts are each nullable, while the whole address may also be
     * null.
     */
    data class Address(
        val postalCode: String?,
        val prefecture: String?,
        val city: String?,
        val street: String?,
        val building: String?,
    )
}
