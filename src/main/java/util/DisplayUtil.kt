package util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.toolbar.dpToPx

/**
 * Display-size and tap-feedback helpers of the screens that import util.DisplayUtil.
 */
object DisplayUtil {
    /** dp converted to whole pixels at the context's display density. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    /** One 30 ms vibration pulse at the default amplitude. VibrationEffect needs API 26. */
    @JvmStatic
    fun Context.vibrate2() {
        val systemService = getSystemService(Context.VIBRATOR_SERVICE)
        (systemService as Vibrator).vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** The same pulse, for callers that hand the context in. */
    @JvmStatic
    fun vibrate2(context: Context) = context.vibrate2()

    /** The same pulse, under the name the card side switch calls. */
    @JvmStatic
    fun vibrate(context: Context) = context.vibrate2()
}
