package app.virtualcard.sharing

import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import expiration.CountLimit
import expiration.ExpirationPolicy

/**
 * The URL was shared: its address, receiving-count limit and expiration.
 */
data class SharedState(
    val exchangeUrl: VirtualCardUrl,
    val maxReceivingCount: CountLimit,
    val expirationDate: ExpirationPolicy,
) : ShareMode
