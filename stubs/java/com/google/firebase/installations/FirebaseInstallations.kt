// Stand-in for Firebase Installations (com.google.firebase:firebase-installations): served, but its
// getInstance() needs a FirebaseApp from the maker's Firebase project, which can't be had. No Firebase
// backend reaches this machine, so no installation is registered: deleting it completes at once.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseInstallations private constructor() {

    /** Deletes this app installation's id; none is registered here, so the task is already done. */
    fun delete(): Task<Void> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
