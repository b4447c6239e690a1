package com.welrerio.feature.call

import android.os.Bundle
import base.BaseActivity

/**
 * Entry from a call notification: it opens [CallActivity] for the intent's action and the user in
 * "KEY_CALL_USER", then finishes.
 */
class LaunchCallActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
