package app.ui.statusbar

import android.view.WindowInsetsController

/** Dark status bar icons, for screens with a light status bar background (API 30 and above). */
object LightStatusBarStyle {
    fun applyTo(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    }
}

/** Light status bar icons, the theme's default look (API 30 and above). */
object DefaultStatusBarStyle {
    fun applyTo(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}
