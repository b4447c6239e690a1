package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import app.setting.UnreadableBizCardsHost
import base.BaseActivity
import com.welrerio.R

/**
 * The cards that could not be read and wait to be typed in by hand.
 */
class UnreadableBizCardsActivity : BaseActivity() {

    /** The unreadable cards' list; set by the injector. */
    lateinit var adapter: UnreadableTelvaViaAdapter

    /** Loads the cards into [adapter]; set by the injector. */
    lateinit var presenter: UnreadableBizCardsHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unreadable_biz_cards)
        setTitle(R.string.unreadable_biz_cards_title_text)
    }

    /** Whether the unreadable cards setting changed while this screen was open. */
    var settingChanged: Boolean = false

    /** The activity module that the injector factory hands to the injector; it holds nothing. */
    class Placeholder
}
