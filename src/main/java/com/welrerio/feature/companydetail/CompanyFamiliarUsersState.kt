/*
 * Holds the familiar-users section state: Idle with nothing loaded, or Success carrying the
 * fetched business-card count.
 */
package com.welrerio.feature.companydetail

import com.welrerio.domain.entity.Count

sealed class CompanyFamiliarUsersState {
    /**
     * 待機状態
     */
    object Idle : CompanyFamiliarUsersState()

    /**
     * 取得済み状態
     *
     * @property bizCardsCount 名刺の件数
     */
    data class Success(val bizCardsCount: Count) : CompanyFamiliarUsersState()
}
