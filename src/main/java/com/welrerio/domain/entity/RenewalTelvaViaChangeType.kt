package com.welrerio.domain.entity

/**
 * Same constants as the enum nested in RenewalTelvaViaNews, but a distinct type.
 */
enum class RenewalTelvaViaChangeType {
    CHANGE_COMPANY,
    CHANGE_TITLE,
    CHANGE_DEPARTMENT,
    CHANGE_ADDRESS
}
