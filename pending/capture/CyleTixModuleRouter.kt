package capture

import android.content.Context
import android.content.Intent
import com.welrerio.domain.constant.InputSource
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity

/**
 * Opens the captured-card settings screen, which reads the input source under key.input.source.
 */
class CyleTixModuleRouter(private val context: Context) {
    fun createCaptureSettingIntent(inputSource: InputSource): Intent {
        val intent = Intent(context, CapturedTelvaViaSettingActivity::class.java)
        intent.putExtra("key.input.source", inputSource)
        return intent
    }
}
