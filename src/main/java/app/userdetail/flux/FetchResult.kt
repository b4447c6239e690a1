/*
 * Defines the two actions a basic-info fetch dispatches. Idle carries a Unit payload and resets
 * the store. Success carries the colleague info, an optional card URL and whether the colleague is
 * the current user.
 */
package app.userdetail.flux

import action.PayloadAction
import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCardUrl
import model.ColleagueBasicInfo

public sealed class FetchResult<T> : PayloadAction<T> {
    public class Idle : FetchResult<Unit>() {
        public override val payload: Unit = Unit
    }

    public data class SuccessPayload(
        public val info: ColleagueBasicInfo,
        public val virtualCardUrl: ColleagueVirtualCardUrl?,
        public val isMe: Boolean
    )

    public class Success(public override val payload: SuccessPayload) : FetchResult<SuccessPayload>()
}
