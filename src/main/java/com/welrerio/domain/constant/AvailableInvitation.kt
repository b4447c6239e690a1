/*
 * States whether invitations are unavailable or need an approval step.
 */
package com.welrerio.domain.constant

/**
 * 招待できる方法
 */
enum class AvailableInvitation {
    NONE,
    APPROVAL_NECESSARY
}
