package pager

import pager.b_2
import kotlin.jvm.internal.Lambda

/**
 * Builds a new state for rememberSaveable; it runs only when nothing was restored.
 */
class PagerStateFactory(val pageIndex: Int, val pageOffset: Float, val targetPageProvider: () -> Int) : Lambda<b_2>(0), Function0<b_2> {

    override operator fun invoke(): b_2 {
        return b_2(pageIndex, pageOffset, targetPageProvider)
    }
}
