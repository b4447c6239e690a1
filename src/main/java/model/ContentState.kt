package model

import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCardUrl
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import expiration.CountLimit
import expiration.ExpirationDate
import locale.LocaleSetting
import java.util.Date

/** Whether a colleague's virtual-card URL is shared, and if so its URL and share limits. */
sealed class ContentState {
    data class Loaded(
        val userId: UserId,
        val virtualCardId: VirtualCardId,
        val url: ColleagueVirtualCardUrl,
        val receivedCount: Int,
        val maxReceivingCount: CountLimit,
        val expirationDateTime: ExpirationDate,
        val issuedDateTime: Date,
        val localeSetting: LocaleSetting,
    ) : ContentState()

    object NotShared : ContentState()
}
