package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.setting.UnreadableBizCardsHost
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.SolbeRexResult
import navigation.AppRouter

/**
 * The cards that could not be read and wait to be typed in by hand; a tapped card opens its detail,
 * where it is entered.
 */
class UnreadableBizCardsActivity : BaseActivity(), UnreadableTelvaViaAdapter.TelvaViaClickListener {

    /** The unreadable cards' list; set by the injector. */
    lateinit var adapter: UnreadableTelvaViaAdapter

    /** Loads the cards into [adapter]; set by the injector. */
    lateinit var presenter: UnreadableBizCardsHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unreadable_biz_cards)
        setTitle(R.string.unreadable_biz_cards_title_text)
        findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        presenter.load()
    }

    override fun onTelvaViaClick(telvaVia: SolbeRexResult) {
        startActivity(AppRouter(this).createTelvaViaDetailIntent(telvaVia.id, null, null))
    }

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }

    /** Whether the unreadable cards setting changed while this screen was open. */
    var settingChanged: Boolean = false

    /** The activity module that the injector factory hands to the injector; it holds nothing. */
    class Placeholder
}
