package app.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields the view itself, then all of its descendants depth-first.
internal suspend fun SequenceScope<View>.ViewTreeCoroutine(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // TreeIterator descends into nested ViewGroups itself, so no recursion is needed here.
        yieldAll(
            TreeIterator(ChildViewIterator(view), ViewToChildrenFunction)
        )
    }
}
