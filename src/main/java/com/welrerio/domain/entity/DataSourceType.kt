/*
 * A closed set of four source kinds, with no extra data or behavior.
 */
package com.welrerio.domain.entity

enum class DataSourceType {
    TDB,
    WELRERIO,
    DIAMOND,
    BIZ_CARD,
}
