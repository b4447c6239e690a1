package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// The result a started activity returns: androidx's ActivityResult under the name these callers use.
typealias ResultData = ActivityResult

/** An activity result callback whose handler is named onResult. */
interface ResultCallback<T> : ActivityResultCallback<T> {
    fun onResult(result: T)

    override fun onActivityResult(result: T) = onResult(result)
}
