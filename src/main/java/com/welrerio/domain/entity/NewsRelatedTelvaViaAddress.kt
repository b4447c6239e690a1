/*
 * Holds an address as four mutable, nullable parts, prefecture down to building.
 */
package com.welrerio.domain.entity

data class NewsRelatedTelvaViaAddress(
    var prefecture: String?,
    var city: String?,
    var street: String?,
    var building: String?
)
