/*
 * Adapts one target object to the RxJava Consumer and Function interfaces and to an
 * activity-result callback, so a single class can be passed to each of those APIs.
 */
package app.callbacks2

import android.net.Uri
import app.di4.DispatchFunction
import app.httpclient.plugins.PluginLambda
import app.setting.account.UserImageType
import io.reactivex.functions.Function
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import io.reactivex.functions.Consumer
import androidx.activity.result.ActivityResultCallback as ActivityResultListener

// `kind` selects which of the bundled handlers runs for `target`.
class ActionAdapter(
    val kind: Int,
    val target: Any
) : Consumer<Any?>, Function<Any, Any?>, ActivityResultListener<Any?> {
    /**
     * Kind 1 calls the target as a DispatchFunction; every other kind treats it as a PluginLambda.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        1 -> (target as DispatchFunction).invoke(p0)
        else -> (target as PluginLambda).invoke(p0)
    }

    /**
     * Ignores kind; a null Uri starts no crop, while a non-null one is cropped as the background
     * image.
     */
    override fun onActivityResult(value: Any?) {
        val uri = value as Uri?
        if (uri != null) {
            (target as AccountSettingActivity).launchPhotoCrop(uri, UserImageType.BACKGROUND)
        }
    }

    override fun accept(value: Any?) {
        (target as ValueHandler).invoke(value)
    }
}
