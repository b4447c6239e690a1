/*
 * Pairs two untyped values whose meaning depends on the constructor: a dispatcher with
 * DeviceAuthorizationUseCase, a list with a motion event, or an edit text with a toolbar. Callers
 * must cast first and second back to those types.
 */
package signin.flux

import android.view.MotionEvent
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import app.auth2.DeviceAuthenticationHolder as DeviceAuthorizationUseCase
import screeninstance.Dispatcher

class DeviceAuthorizationActionCreator {

    // Contents depend on the constructor used
    @JvmField
    val first: Any

    /**
     * Holds the use case, the motion event or the toolbar, matching first.
     */
    @JvmField
    val second: Any

    constructor(dispatcher: Dispatcher, deviceAuthorizationUseCase: DeviceAuthorizationUseCase) {
        first = dispatcher
        second = deviceAuthorizationUseCase
    }

    constructor(list: ArrayList<*>, event: MotionEvent) {
        first = list
        second = event
    }

    constructor(layout: RelativeLayout, editText: EditText, toolbar: Toolbar) {
        first = editText
        second = toolbar
    }
}
