/*
 * Bridges one object to several callback interfaces. run picks an action by kind, while b, e and
 * test each cast target to the one type they expect and forward to it. An instance works only
 * through the methods whose casts match its target; any other call throws ClassCastException.
 */
package app.message3

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filters.ItemPredicate
import app.handlers.ValueHandler
import app.selection.SelectionScreenBinder
import app.setting.UnreadableBizCardsHost
import com.welrerio.feature.main.MainActivity

class ActivityCallback(
    private val kind: Int,
    private val target: Any
) : ub0.a_2, e.b_2<Any?>, ub0.c_2<Any?>, ub0.e_2<Any?> {
    override fun b(p0: Any?) {
        p0 as e.a_2
        // Home is shown and reloaded only when a is -1 and the b intent carries KEY_SYNC_COMPLETED
        // set to true; a null intent or a missing extra compares false.
        if (p0.a == -1) {
            val intent: Intent? = p0.b
            if (intent?.getBooleanExtra("KEY_SYNC_COMPLETED", /* defaultValue = */ false) == true) {
                // 同期が完了した場合、ホームタブを表示して更新します
                (target as MainActivity).selectTab(MainActivity.Tab.HOME)
                target.reloadHome()
            }
        }
    }
    override fun e(p0: Any?) {
        (target as ValueHandler).invoke(p0)
    }
    override fun run() {
        when (kind) {
            0 -> {
                (target as MessageListPresenter).apply {
                    activity.adapter.clearItems()
                    activity.scrollListener.reset()
                    (activity.binding.d as SwipeRefreshLayout).isRefreshing = false
                }
            }
            1 -> {
                (target as SelectionScreenBinder).apply {
                    activity.setConfirmEnabled(/* enabled = */ true)
                    activity.refreshTitle()
                }
            }
            else -> (target as UnreadableBizCardsHost).activity.adapter.hideLoading()
        }
    }
    override fun test(p0: Any?): Boolean {
        return (target as ItemPredicate).invoke(p0) as Boolean
    }
}
