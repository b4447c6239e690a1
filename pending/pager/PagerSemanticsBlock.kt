/*
 * Registers two paging actions on an m3.b0_2 through d, each wrapped in m3.a_2 with a null first
 * argument. When reverse is set, u_2 and v_2 go under keys w and y. Otherwise a kind-0
 * PagerCallback goes under x and PerformForwardPaging under z. All of them share pagerState and
 * scope.
 */
package pager

import pager.b_2
import pager.u_2
import pager.v_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class PagerSemanticsBlock(val reverse: Boolean, val pagerState: b_2, val scope: CoroutineScope) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(obj: Any?): Any? {
        val receiver = obj as m3.b0_2

        val launchScope = scope
        val isReverse = reverse
        val state = pagerState

        if (isReverse) {
            val first = u_2(state, launchScope)
            receiver.d(m3.k_2.w, m3.a_2(null, first))
            val second = v_2(state, launchScope)
            receiver.d(m3.k_2.y, m3.a_2(null, second))
        } else {
            val backward = PagerCallback(state, 0, launchScope)
            receiver.d(m3.k_2.x, m3.a_2(null, backward))
            val forward = PerformForwardPaging(state, launchScope)
            receiver.d(m3.k_2.z, m3.a_2(null, forward))
        }
        return Unit
    }
}
