/*
 * Card and contact lists cover everyone's entries or one user's entries.
 */
package com.welrerio.domain.constant

/**
 * 名刺・コンタクト一覧のスコープの種類
 */
enum class ScopeType {
    ALL,
    USER
}
