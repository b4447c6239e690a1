/*
 * Resets the toolbar on each destination change. Clearing the menu and showing the toolbar first
 * stops items or hiding from the previous destination from carrying over. Then the main
 * destination gets its menu, four other destinations hide the toolbar, and the title is always
 * set.
 */
package app.ui2

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.welrerio.R
import androidx.navigation.NavDestination

fun Toolbar.configureToolbar(destination: NavDestination) {
    menu.clear()
    visibility = View.VISIBLE
    when (destination.id) {
        R.id.destination_main -> {
            inflateMenu(R.menu.virtual_card_toolbar_memu_main)
        }
        R.id.destination_virtual_card_simple_camera,
        R.id.destination_qr_code -> {
            visibility = View.GONE
        }
        R.id.destination_image_preview,
        R.id.destination_virtual_card_preview -> {
            visibility = View.GONE
        }
    }
    title = destination.label
}
