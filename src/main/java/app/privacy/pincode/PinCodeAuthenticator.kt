/*
 * Contract for an authenticator that reports availability and is set up with the application.
 */
package app.privacy.pincode

import com.welrerio.WelrerioApplication

interface PinCodeAuthenticator {
    val isAvailable: Boolean
    fun init(application: WelrerioApplication)
}
