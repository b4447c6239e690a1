/*
 * A share result is either empty at the top level or a detail. A detail is either its own empty
 * object or Shared, which holds the exchange URL, the receiving-count limit and the expiration
 * policy. Code that matches on these states must handle both empty objects.
 */
package app.virtualcard.sharing

import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import expiration.CountLimit
import expiration.ExpirationPolicy

sealed interface ShareResultState {

    object ShareResultEmpty : ShareResultState

    sealed interface ShareResultDetail : ShareResultState {

        data class Shared(
            /**
             * URL
             */
            val exchangeUrl: VirtualCardUrl,
            /**
             * 最大受け取り回数
             */
            val maxReceivingCount: CountLimit,
            /**
             * 有効期限
             */
            val expirationDate: ExpirationPolicy
        ) : ShareResultDetail

        object SharedResultEmpty : ShareResultDetail
    }
}
