package photosource

import android.content.Intent
import androidx.fragment.app.Fragment
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ActivityRequest

/** Starts the icon picker's screens from [fragment], so their results come back to it. */
class FragmentActivityLauncher(private val fragment: Fragment) : (Intent, ActivityRequest) -> Unit {
    override fun invoke(intent: Intent, request: ActivityRequest) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, request.requestCode)
    }
}
