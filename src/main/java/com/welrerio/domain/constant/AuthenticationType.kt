/*
 * Tells whether sign-in uses the normal flow or a one-time password.
 */
package com.welrerio.domain.constant

/**
 * ログイン時の認証方式
 */
enum class AuthenticationType {
    NORMAL,
    ONE_TIME_PASSWORD
}
