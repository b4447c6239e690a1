/*
 * Keeps a collapsing toolbar's stored insets in step with the insets dispatched, then consumes the
 * system window insets. The toolbar property must hold a CollapsingToolbarLayout before insets
 * arrive, or the cast throws.
 */
package app.contacts.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.repository.ContactRepository
import com.google.android.material.appbar.CollapsingToolbarInsets
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.Objects

class ToolbarInsetsListener(
    var toolbar: Any? = null
) : OnApplyWindowInsetsListener {

    /** The contact repository, as the daily company contacts' injector hands it to that list's action creator. */
    lateinit var contactRepository: ContactRepository

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = this.toolbar as CollapsingToolbarLayout
        // A layout that does not fit system windows stores null instead.
        val newInsets = if (layout.fitsSystemWindows) insets else null

        // Layout is requested only when the stored insets change.
        if (!Objects.equals(CollapsingToolbarInsets.get(layout), newInsets)) {
            CollapsingToolbarInsets.set(layout, newInsets)
            layout.requestLayout()
        }
        return insets.consumeSystemWindowInsets()
    }
}
