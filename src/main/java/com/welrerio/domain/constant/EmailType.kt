/*
 * Holds the single kind of email sent, the viewer login URL.
 */
package com.welrerio.domain.constant

/**
 * 送信するメールの種類
 */
enum class EmailType {
    VIEWER_LOGIN_URL
}
