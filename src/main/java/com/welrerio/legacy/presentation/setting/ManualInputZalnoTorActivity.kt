package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.widget.TextView
import app.analytics.event.Tracker
import app.dialog.ScreenEventObserver
import app.settings4.VCardParseActionCreator
import app.settings4.VCardParseStore
import app.zalnotor.ImportSource
import base.BaseActivity
import javax.inject.Inject

/**
 * Imports the vCard file in the "KEY_V_CARD_FILE" extra; on success it opens the manual input
 * screen with the imported card, on failure it shows the error and closes.
 */
class ManualInputZalnoTorActivity : BaseActivity() {

    @Inject lateinit var tracker: Tracker

    /** Parses the vCard file handed in; set by the injector. */
    @Inject lateinit var actionCreator: VCardParseActionCreator

    /** The import's outcome, which [ScreenEventObserver] acts on; set by the injector. */
    @Inject lateinit var store: VCardParseStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
        store.state.observe(this, ScreenEventObserver(2, this))
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            actionCreator.execute(intent.getParcelableExtra<ImportSource.VCardForManualInput>(KEY_V_CARD_FILE)!!)
        }
    }

    companion object {
        const val KEY_V_CARD_FILE = "KEY_V_CARD_FILE"

        /** The result this screen leaves when it finishes without an import. */
        const val defaultResult = 0
    }

    /** The activity module that the injector factory hands to the injector; it holds nothing. */
    class Module
}
