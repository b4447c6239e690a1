/*
 * Read-only company contract in which every property is nullable, so any of them may be absent.
 */
package com.welrerio.domain.entity

interface TelvaViaDetailCompanyContract {
    val id: String?
    val name: String?
    val domainName: String?
    val country: String?
}
