/*
 * Holds the single user list range, ALL.
 */
package com.welrerio.domain.constant

/**
 * ユーザー一覧の範囲
 */
enum class UserScope {
    ALL
}
