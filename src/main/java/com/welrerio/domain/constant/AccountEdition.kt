/*
 * Names the contract edition an account is on, one of two.
 */
package com.welrerio.domain.constant

/**
 * 契約のエディション
 */
enum class AccountEdition {
    SMARTPHONE,
    LINK_KNOWLEDGE
}
