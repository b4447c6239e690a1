/*
 * Closed set of permalink targets, each carrying one id, so a when over them can be exhaustive.
 */
package com.welrerio.domain.entity

sealed class ValidPermalinkId {
    data class TelvaVia(val telvaViaId: String) : ValidPermalinkId()
    data class Company(val companyId: String) : ValidPermalinkId()
    data class Person(val personId: String)   : ValidPermalinkId()
    data class Contact(val contactId: String) : ValidPermalinkId()
}
