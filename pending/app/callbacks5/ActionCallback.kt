/*
 * Adapts one object to five callback interfaces by casting target to whatever type the invoked
 * method needs. Each instance must therefore be built with a target that matches the interface it
 * is called through, or the cast throws ClassCastException.
 */
package app.callbacks5

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.DeferrableSurface
import kotlin.jvm.functions.Function0 as ZeroArgFunction
import app.message3.CharSequenceNotEmpty
import camerainternal.CapturePipeline
import mellafen.ColleaguePresenter
import consent.FutureAdapter
import contactfilter.ContactFilterFunction
import reactive.Action
import mapping.Mapper
import reactive.Predicate

class ActionCallback(
    val kind: Int,
    val target: Any,
) : FutureAdapter.Completer, Mapper, Predicate, Toolbar.OnMenuItemClickListener, Action {

    /**
     * Kind 0 stores the result on the DeferrableSurface under that surface's own lock and returns
     * a tag naming it; every other kind hands the result to a ResultWaiter.
     */
    override fun attach(d: FutureAdapter.CompleterResult): Any? {
        when (kind) {
            0 -> {
                val b = target as DeferrableSurface
                synchronized(b.a) {
                    b.d = d
                }
                return "DeferrableSurface-termination($b)"
            }
            else -> {
                val b = target as CapturePipeline.ResultWaiter
                b.result = d
                return "waitFor3AResult"
            }
        }
    }

    override fun apply(p0: Any): List<*> = (target as ContactFilterFunction).invoke(p0) as List<*>

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        (target as ZeroArgFunction<*>).invoke()
        // Returning false leaves the click unconsumed.
        return false
    }

    override fun run() {
        (target as ColleaguePresenter).host.controller().inSelectionState()
    }

    override fun test(o: Any): Boolean = (target as CharSequenceNotEmpty).invoke(o) as Boolean
}
