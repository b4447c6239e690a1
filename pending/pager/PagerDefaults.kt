/*
 * Holds shared pager values and helpers: a fixed spacing and a Density reporting 1.0 from both
 * members. It also has an empty state built from zeros and an object with zero size and an empty
 * map, an offset calculation, and a Compose helper that creates or restores a pager state.
 */
package pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import pager.b_2
import pager.c0_2
import pager.m0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object PagerDefaults {
    val DefaultSpacing: Float = 56f

    val Density: c4.d_2 = object : c4.d_2 {
        override val density: Float
            get() {
                return 1.0f
            }

        override fun y0(): Float {
            return 1.0f
        }
    }

    val EmptyPagerState: m0_2 = m0_2(
        0, 0, 0, 0, 0, 0,
        d1.m_2.a_2.a,
        object : d3.n0_2 {
            override fun c(): Map<d3.a_2, Int> {
                return emptyMap()
            }

            override fun f() {}

            override val height: Int
                get() = 0

            override val width: Int
                get() = 0
        },
        CoroutineScope(EmptyCoroutineContext)
    )

    fun calculateOffset(layoutInfo: c0_2, page: Int): Long {
        val j = layoutInfo.j()
        val start = page.toLong() * (layoutInfo.i() + j) + layoutInfo.e() + layoutInfo.b()
        // k is read from the packed Long a(): the upper 32 bits when d() equals Horizontal, the
        // lower 32 bits otherwise.
        val k = (if (layoutInfo.d() == c1.a0_2.Horizontal) (layoutInfo.a() shr 32) else (layoutInfo.a() and 0xffffffffL)).toInt()
        layoutInfo.l()
        val offset = start - (k - kd0.h_2.F(0, 0, k))
        // Negative offsets clamp to 0. For page 3 with i()=100, j=8 and e()+b()=16, start is
        // 3*108+16=340 before the subtraction.
        return if (offset < 0L) 0L else offset
    }

    @Composable
    fun rememberPagerState(
        initialPage: Int = 0,
        pageCount: () -> Int
    ): b_2 {
        val factory = remember(initialPage, 0.0f, pageCount) {
            PagerStateFactory(initialPage, 0.0f, pageCount)
        }
        val pagerState = rememberSaveable(saver = b_2.I, init = factory)
        // Runs on every composition, so a restored or remembered state gets the latest pageCount
        // lambda.
        pagerState.H.value = pageCount
        return pagerState
    }
}
