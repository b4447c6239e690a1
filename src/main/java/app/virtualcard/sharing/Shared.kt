package app.virtualcard.sharing

import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import expiration.CountLimit
import expiration.ExpirationPolicy

/**
 * シェア機能の状態
 */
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

) : ShareMode
