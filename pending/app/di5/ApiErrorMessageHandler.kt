package app.di5

import android.app.Application
import android.widget.Toast
import app.error.ErrorMessageHandler
import app.error.ErrorMessageHandler.ToastLength

class ApiErrorMessageHandler(private val application: Application) :
    ErrorMessageHandler {

    /**
     * The application context is used, so the toast does not depend on any Activity. messageId is
     * a string resource ID.
     */
    override fun showToast(messageId: Int, length: ToastLength) {
        Toast.makeText(
            application,
            messageId,
            when (length) {
                ToastLength.SHORT -> Toast.LENGTH_SHORT
                ToastLength.LONG -> Toast.LENGTH_LONG
            },
        ).show()
    }

}
