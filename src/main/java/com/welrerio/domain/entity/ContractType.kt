/*
 * Lists the three contract kinds as enum constants.
 */
package com.welrerio.domain.entity

enum class ContractType {
    LEAN_GLOBAL,
    LEAN_JP,
    LINK_KNOWLEDGE
}
