package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.widget.TextView
import app.analytics.event.Tracker
import base.BaseActivity
import com.welrerio.domain.entity.Me
import data.local.MeLocalDataSource
import javax.inject.Inject

/**
 * About the app: the links to the privacy policy and the partnership page.
 */
class AboutWelrerioActivity : BaseActivity() {

    /** What the screen's links need: where to track, the signed-in user, and this screen. */
    class Presenter(
        val activity: AboutWelrerioActivity,
        val logger: Tracker,
        private val meLocalDataSource: MeLocalDataSource,
    ) {
        val me: Me get() = meLocalDataSource.getMeNonNull()
    }

    @Inject lateinit var tracker: Tracker

    @Inject lateinit var meLocalDataSource: MeLocalDataSource

    val presenter by lazy { Presenter(this, tracker, meLocalDataSource) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
    }
}
