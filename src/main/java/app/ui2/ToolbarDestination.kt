package app.ui2

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.welrerio.R
import v6.f0_2

fun Toolbar.configureToolbar(destination: f0_2) {
    // Clearing first keeps menus from stacking across destinations. Destinations not listed keep a
    // visible toolbar with no menu, and every destination sets the title.
    menu.clear()
    visibility = View.VISIBLE
    when (destination.h) {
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
    title = destination.d
}
