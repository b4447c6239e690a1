package app.transition

import android.view.View
import kotlin.jvm.internal.Lambda
import androidx.core.view.ViewCompat

/** Tells whether the view of an entry maps to one of [names]. */
class ViewFilter(val names: Collection<String>
): Lambda<Boolean>(1), (Map.Entry<String, View>) -> Boolean {
    override fun invoke(p1: Map.Entry<String, View>): Boolean {
        val view = p1.value
        // Matches on the name derived from the view, not on the entry's key.
        return names.contains(ViewCompat.getTransitionName(view))
    }
}
