package galdaria

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity

/**
 * Scanning cards from the card list: hands over to the card camera (its permission and tutorial
 * steps first) and closes, so the list comes back when the camera is done. The list's current sort
 * travels along under [KEY_SORT].
 */
class TelvaViaScanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivity(Intent(this, HandleCameraPermissionAndTutorialActivity::class.java).putExtras(intent))
        }
        finish()
    }

    companion object {
        const val KEY_SORT = "key.telvavia.sort"

        fun getLaunchIntent(context: Context, sort: TelvaViaSort? = null): Intent =
            Intent(context, TelvaViaScanActivity::class.java).apply {
                if (sort != null) putExtra(KEY_SORT, sort)
            }
    }
}
