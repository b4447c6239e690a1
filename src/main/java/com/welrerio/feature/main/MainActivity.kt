package com.welrerio.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.common.MessageDialogFragment
import base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R

/**
 * The main tab shell. DispatchActivity and the other screens open it with createIntent, optionally
 * with KEY_INITIAL_TAB naming the tab to show first.
 */
class MainActivity : BaseActivity() {

    enum class Tab(val menuId: Int, val titleId: Int) {
        HOME(R.id.navigation_home, R.string.main_tab_home_title),
        TELVAVIA_LIST(R.id.navigation_telvavia_list, R.string.main_tab_telvavia_list_title),
        CONTACT_LIST(R.id.navigation_contact_list, R.string.main_tab_contact_list_title);

        companion object {
            fun fromName(name: String): Tab? = entries.firstOrNull { it.name == name }

            fun fromMenuId(menuId: Int): Tab? = entries.firstOrNull { it.menuId == menuId }
        }
    }

    /** The activity module MainActivityInjector takes; MainInjectorFactory hands it a Placeholder. */
    open class ActivityModule

    class Placeholder : ActivityModule()

    class Launcher {
        companion object {
            fun createIntent(context: Context): Intent = MainActivity.createIntent(context)
        }
    }

    companion object {
        const val requestCode = 0

        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    private lateinit var toolbar: Toolbar
    private lateinit var bottomNavigationView: BottomNavigationView

    var currentTab: Tab = Tab.HOME
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        bottomNavigationView.setOnItemSelectedListener { item ->
            Tab.fromMenuId(item.itemId)?.let { showTab(it) }
            true
        }
        @Suppress("DEPRECATION")
        val initialTab = intent.getSerializableExtra("KEY_INITIAL_TAB") as? Tab ?: Tab.HOME
        selectTab(initialTab)
    }

    fun selectTab(tab: Tab) {
        bottomNavigationView.selectedItemId = tab.menuId
        showTab(tab)
    }

    /** Tells the user that scanned card images wait to be sent, so a new scan can't start yet. */
    fun showUnsentScannerImagesAlert() {
        MessageDialogFragment.Factory.createOk().apply {
            setMessageId(R.string.main_alert_unsent_images_error_text)
            showIn(supportFragmentManager)
        }
    }

    private fun showTab(tab: Tab) {
        currentTab = tab
        setTitle(tab.titleId)
    }
}
