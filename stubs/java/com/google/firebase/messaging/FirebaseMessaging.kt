// Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase:firebase-messaging). The registry
// serves that library, but its getInstance() needs a FirebaseApp made from the maker's Firebase project (app
// id, sender id, API key), which can't be had. No push channel reaches this machine, so this device holds no
// token: deleting it completes at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {

    /**
     * This device's registration token: there is none here (no push channel reaches this machine), so the task
     * fails as it does on a device without Play services.
     */
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    /** Deletes this device's registration token; there is none here, so the task is already done. */
    fun deleteToken(): Task<Void> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
