/*
 * Lets a ScrollState consume zero or negative-y pre-scroll deltas before the child does, passes
 * positive deltas through, and on one device model also fires a callback on every pre-scroll.
 */
package app.companysearch2

import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.foundation.ScrollState

/**
 * available.y が 0 以下のとき、そのスクロール量を先に scrollState で消費する
 */
internal class PreFlingNestedScrollConnection(
    private val onFlingStart: () -> Unit,
    private val scrollState: ScrollState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Pixel 4a のみスクロールのたびに onFlingStart を呼ぶ
        if (Build.MODEL == "Pixel 4a") {
            onFlingStart()
        }
        return if (available.y > 0) {
            Offset.Zero
        } else {
            // Signs flip twice: available.y = -30 becomes dispatchRawDelta(30), and 30 px consumed
            // returns Offset(0, -30).
            Offset(0f, -scrollState.dispatchRawDelta(-available.y))
        }
    }
}
