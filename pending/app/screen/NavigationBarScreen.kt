package app.screen

import android.view.Window
import androidx.annotation.ColorInt

/** A screen that colours the system navigation bar to match its bottom edge. */
interface NavigationBarScreen {
    val screenWindow: Window

    @get:ColorInt
    val navigationBarColor: Int
}
