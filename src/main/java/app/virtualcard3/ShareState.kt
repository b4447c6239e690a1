package app.virtualcard3

import com.welrerio.domain.entity.TelvaVia

/**
 * Failed keeps its candidate card (the entry) as cause, and Idle carries no data.
 */
internal sealed class ShareState {
    internal object Idle : ShareState()
    internal class Failed(internal val cause: TelvaVia) : ShareState()
}
