// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): served, but it
// runs only on a FirebaseApp from the maker's Firebase project, which can't be had. No push channel reaches
// this machine: the service is a plain Service whose message and token callbacks run when something delivers
// one (a test, or a run that starts it).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    /** A data message arrived. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** The registration token changed. */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
