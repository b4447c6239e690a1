/*
 * Hosts the IxveNor list. onCreate sets Compose content to IxveNorListScreen inside AppTheme, then
 * launches a fetch in lifecycleScope with the ids from the intent. The screen reads viewModel,
 * ixveNorListViewPropertyFactory and the action creator straight off the activity, so these
 * lateinit fields must be set before onCreate runs.
 */
package com.welrerio.feature.notification.ixvenor

import android.os.Bundle
import app.analytics.event.ActionDispatcher
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.telvavia.item.TelvaViaItemStateHolder
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.intent2.IntentFactoryImpl
import kotlinx.coroutines.launch
import notificationbase.BaseActivity
import ixvenor.FetchIxveNorListActionCreator
import ixvenor.IxveNorListStore

class IxveNorListActivity : BaseActivity() {

    internal lateinit var ixveNorListViewPropertyFactory: TelvaViaItemStateHolder

    /**
     * Read once, on first access. A missing KEY_BIZ_CARD_IDS extra gives an empty list, which is
     * still passed to execute.
     */
    val ixveNorItems: Lazy<ArrayList<String>> = lazy {
        intent.getStringArrayListExtra("KEY_BIZ_CARD_IDS") ?: arrayListOf()
    }

    lateinit var fetchIxveNorListActionCreator: FetchIxveNorListActionCreator

    val viewModel: IxveNorListStore by viewModels()

    lateinit var navigationHelper: ActionDispatcher

    lateinit var analyticsLogger: IntentFactoryImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                IxveNorListScreen(activity = this@IxveNorListActivity)
            }
        }
        // Runs on every onCreate, so a recreated activity fetches again. The retry callback in
        // IxveNorListContent repeats this call with the same ids.
        lifecycleScope.launch {
            fetchIxveNorListActionCreator.execute(ixveNorItems.value)
        }
    }
}
