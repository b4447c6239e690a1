/*
 * Maps string feature identifiers to enum constants and falls back to UNKNOWN for anything
 * unrecognised.
 */
package com.welrerio.domain.entity

enum class FeatureType(val rawValue: String) {
    UNKNOWN(""),
    TELVAVIA_SEARCH("TelvaVia/Search"),
    COMPANY_SEARCH("Company/Search"),
    CONTACT("Contact"),
    USER_FOLLOW("Colleague/Follow"),
    INCOMING_CALL_IDENTIFICATION("IncomingCall/Identification"),
    COMPANY_V2_SEARCH("CompanyV2/Search"),
    COMPANY_FOLLOW("Company/Follow"),
    TELVAVIA_SCAN_BY_SMARTPHONE("TelvaVia/ScanBySmartphone");

    companion object {
        fun fromJson(json: String): FeatureType {
            // Compares rawValue exactly and case-sensitively, so an unmatched or differently cased
            // string yields UNKNOWN.
            return values().find { it.rawValue == json } ?: UNKNOWN
        }
    }
}
