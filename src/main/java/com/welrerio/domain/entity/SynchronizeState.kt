/*
 * Closed set of singleton synchronization statuses.
 */
package com.welrerio.domain.entity

sealed class SynchronizeState {

    object Running : SynchronizeState()
    object Succeeded : SynchronizeState()
    /**
     * Nested objects extend SynchronizeState directly, so is-Failed checks won't match them.
     */
    object Failed : SynchronizeState() {
        /** キャッシュ可否の設定が前回と変わった */
        object CacheSettingChanged : SynchronizeState()

        /** 期限切れ */
        object Expired : SynchronizeState()
    }

    object Canceled : SynchronizeState()
}
