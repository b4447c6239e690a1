package app.ui2

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import util.DisplayUtil
import app.ui.statusbar.DefaultStatusBarStyle
import app.ui.statusbar.LightStatusBarStyle
import com.welrerio.R
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Updates the toolbar elevation and the status bar look whenever the shown destination changes.
 */
class ToolbarStatusBarUpdater(
    private val activity: VirtualCardMainActivity
) : NavController.OnDestinationChangedListener {

    /**
     * Runs on every destination change. Elevation and status bar are both set from whether the
     * destination matches R.id.destination_main, so the two always agree.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        with(activity) {
            val toolbar = binding.toolbar
            toolbar.configureToolbar(destination)
            val elevation = if (destination.id == R.id.destination_main) {
                0.0f
            } else {
                // 4dp converted to pixels, so the shadow has the same physical size on any screen
                // density.
                DisplayUtil.dpToPx(activity, 4.0f).toFloat()
            }
            binding.toolbar.elevation = elevation

            // Clearing translucent status and drawing system bar backgrounds is what lets
            // window.statusBarColor take effect.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )

            // The main destination uses dark status bar icons on a light background.
            if (destination.id == R.id.destination_main) {
                // API 30 and above style the icons through the insets controller; older versions
                // toggle the legacy visibility bit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.let { LightStatusBarStyle.applyTo(it) }
                } else {
                    @Suppress("DEPRECATION")
                    val flagsLegacy = window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.decorView.systemUiVisibility = flagsLegacy
                }
                window.statusBarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.gray_f9f9f9)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.let { DefaultStatusBarStyle.applyTo(it) }
                } else {
                    @Suppress("DEPRECATION")
                    val flagsLegacy = window.decorView.systemUiVisibility and
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    window.decorView.systemUiVisibility = flagsLegacy
                }
                val typedArray = obtainStyledAttributes(
                    TypedValue().data,
                    intArrayOf(android.R.attr.colorPrimaryDark)
                )
                // Color 0 (fully transparent) is used if the theme does not define
                // colorPrimaryDark.
                window.statusBarColor = typedArray.getColor(
                    /* index = */ 0,
                    /* defValue = */ 0
                )
                // Recycle only after getColor; the array must not be read once recycled.
                typedArray.recycle()
            }
        }
    }
}
