package app.profile.model

import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCardUrl
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import expiration.CountLimit
import expiration.ExpirationDate
import locale.LocaleSetting
import java.util.Date

/**
 * The share URL of a user's virtual card: not loaded (or not shared), or loaded with its [info]
 * and the share limits the colleague-detail store fills in.
 */
sealed class ContentState {
    object NotLoaded : ContentState()

    data class Loaded(
        val userId: UserId,
        val virtualCardId: VirtualCardId,
        val info: ColleagueVirtualCardUrl,
        val receivedCount: Int,
        val maxReceivingCount: CountLimit,
        val expirationDateTime: ExpirationDate,
        val issuedDateTime: Date,
        val localeSetting: LocaleSetting,
    ) : ContentState() {
        fun url(): String = info.virtualCardUrl
    }
}
