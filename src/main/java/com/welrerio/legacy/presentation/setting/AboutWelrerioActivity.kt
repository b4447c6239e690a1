package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.event.Tracker
import app.callbacks2.ActionClickListener2
import app.callbacks2.ClickListenerDispatcher
import app.detail.ClickHandler
import app.dispatch2.SwitchedAction
import app.toolbar.ToolbarUtils
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.VersionName
import data.local.MeLocalDataSource
import javax.inject.Inject

/**
 * About the app: its version, and the links to the privacy policy, the partnership page and the
 * trees the scanned cards plant.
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

    /** The app's version name. */
    @Inject lateinit var versionName: VersionName

    val presenter by lazy { Presenter(this, tracker, meLocalDataSource) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_welrerio)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.sign_in_about_welrerio_link_text)
        ToolbarUtils.setNavigationIcon(toolbar, R.drawable.ic_arrow_back, SwitchedAction(17, this))
        findViewById<TextView>(R.id.aboutVersion).text = getString(R.string.other_footer_version_text, versionName.toString())
        findViewById<View>(R.id.aboutPrivacyPolicy).setOnClickListener(ActionClickListener2(10, this))
        findViewById<View>(R.id.aboutPartnership).setOnClickListener(ClickHandler(5, this))
        findViewById<View>(R.id.aboutScanForTrees).setOnClickListener(ClickListenerDispatcher(11, this))
    }
}
