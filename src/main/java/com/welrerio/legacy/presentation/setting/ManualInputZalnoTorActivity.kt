package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.widget.TextView
import app.analytics.event.Tracker
import base.BaseActivity
import javax.inject.Inject

/**
 * Imports the vCard file in the "KEY_V_CARD_FILE" extra; on success it opens the manual input
 * screen with the imported card, on failure it shows the error and closes.
 */
class ManualInputZalnoTorActivity : BaseActivity() {

    @Inject lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
    }

    companion object {
        const val KEY_V_CARD_FILE = "KEY_V_CARD_FILE"

        /** The result this screen leaves when it finishes without an import. */
        const val defaultResult = 0
    }
}
