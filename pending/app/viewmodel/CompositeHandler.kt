/*
 * Wraps one value and serves several unrelated interfaces. Each method casts value to the type it
 * needs: a source of registry objects for a Context, an animation spec that delegates to a c2_2,
 * an insets listener for an AppBarLayout, and an Intent builder. Which methods work depends on
 * what the instance was built with; calling the others throws ClassCastException. The secondary
 * constructor wraps a c2_2 built from j20.a_2 when base is non-null and from j30.b_2 otherwise.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import java.util.Objects
import app.view.tree.q1_2
import app.view.tree.r0_2
import app.view.tree.z_2
import z0.b2_2
import z0.c2_2

class CompositeHandler(val value: Any?) : de.c_2, z_2, b2_2<z0.r_2> {
    constructor(sign: Float, strength: Float, base: z0.r_2?) :
        this(c2_2<z0.r_2>(if (base != null) j20.a_2(sign, strength, base) else j30.b_2(sign, strength)))

    override fun a(): Any {
        // value must be an ax.i_2 whose a is a TypeHierarchyMapper that holds a Context.
        val context = ((value as ax.i_2).a as TypeHierarchyMapper).value as Context
        return AppUpdateListenerRegistry(
            de.n_2("AppUpdateListenerRegistry"),
            IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
            context,
        )
    }

    /**
     * This method always returns false.
     */
    override fun b(): Boolean = false

    /**
     * All four animation methods pass their arguments to the wrapped spec unchanged.
     */
    override fun c(initialValue: z0.r_2, targetValue: z0.r_2, initialVelocity: z0.r_2): Long =
        (value as c2_2<z0.r_2>).c(initialValue, targetValue, initialVelocity)

    override fun e(initialValue: z0.r_2, targetValue: z0.r_2, initialVelocity: z0.r_2): z0.r_2 =
        (value as c2_2<z0.r_2>).e(initialValue, targetValue, initialVelocity)

    override fun g(playTimeNanos: Long, initialValue: z0.r_2, targetValue: z0.r_2, initialVelocity: z0.r_2): z0.r_2 =
        (value as c2_2<z0.r_2>).g(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun h(playTimeNanos: Long, initialValue: z0.r_2, targetValue: z0.r_2, initialVelocity: z0.r_2): z0.r_2 =
        (value as c2_2<z0.r_2>).h(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun i(view: View, insets: q1_2): q1_2 {
        val appBar = value as AppBarLayout
        r0_2.a
        // The app bar keeps insets only when it fits system windows, and null otherwise.
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        // Work is done only when the stored insets change. Drawing is enabled only when v is
        // non-null and topInset is positive.
        if (!Objects.equals(appBar.g, newInsets)) {
            appBar.g = newInsets
            appBar.setWillNotDraw(!(appBar.v != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        // The insets are returned as received.
        return insets
    }

    fun getPcBiometricVerificationBeforeSharingVisibility(id: TelvaViaId): Intent {
        val h = TelvaViaImagePreviewActivity.h
        // value must be a Context. The id travels under the "key.biz.card.id" extra.
        return Intent(value as Context, TelvaViaImagePreviewActivity::class.java).putExtra("key.biz.card.id", id)
    }
}
