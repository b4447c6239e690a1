/*
 * Tells whether a recorded card exchange was sent out or received.
 */
package com.welrerio.domain.entity.virtualcard

enum class ExchangeHistoryType {
    OUTGOING,
    INCOMING
}
