/*
 * Plain holder for contact-card fields. Every field except the nested address may be null.
 */
package com.welrerio.domain.entity

class PersonVCard(
    val lastName: String?,
    val firstName: String?,
    val tel: String?,
    val secondTel: String?,
    val mobile: String?,
    val email: String?,
    val url: String?,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val address: VCardAddress
) {

    /**
     * Address parts of the card, each optional.
     */
    class VCardAddress(
        val postalCode: String?,
        val prefecture: String?,
        val city: String?,
        val street: String?,
        val building: String?
    )
}
