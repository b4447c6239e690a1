/*
 * Each call builds a new PagerState from the stored page, offset and provider; rememberPagerState
 * uses it as rememberSaveable's init.
 */
package pager

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda

class PagerStateFactory(val pageIndex: Int, val pageOffset: Float, val targetPageProvider: () -> Int) : Lambda<PagerState>(0), Function0<PagerState> {

    override operator fun invoke(): PagerState {
        return PagerState(pageIndex, pageOffset, targetPageProvider)
    }
}
