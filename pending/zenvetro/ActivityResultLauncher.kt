package zenvetro

import android.content.Intent
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ActivityRequest

internal class ActivityResultLauncher(
    private val fragment: ZenveTroFragment,
) : (Intent, ActivityRequest) -> Unit {
    /**
     * The result comes back to the fragment's onActivityResult, keyed by this request's code.
     */
    override fun invoke(intent: Intent, requestCode: ActivityRequest) {
        fragment.startActivityForResult(intent, requestCode.requestCode)
    }
}
