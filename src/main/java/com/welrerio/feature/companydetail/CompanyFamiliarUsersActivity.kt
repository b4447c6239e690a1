/*
 * Shows the list of users familiar with one company, whose id arrives in the launching intent. On
 * create it binds the injected adapter to the recycler view, forwards every store state to that
 * adapter, and then asks the fetch action creator to load the list. Tapping a user logs a tap
 * event and opens the user detail screen for a result. A successful return with data reloads the
 * list. The coroutine scope lives until onDestroy cancels it.
 */
package com.welrerio.feature.companydetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import app.analytics.event.TapEvent
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import common.ActivityCoroutineScope
import app.binding.CompanyFamiliarUsersActivityBinding
import companydetail.action.CompanyFamiliarUsersFetchActionCreator
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import router.LegacyModuleRouter
import companydetail.ui.UserListAdapter
import app.toolbar.setNavigationClickAction

class CompanyFamiliarUsersActivity :
    BaseActivity(),
    CoroutineScope,
    UserListAdapter.UserClickListener {

    companion object {
        /**
         * Matches the detail screen's result in onActivityResult; results with any other request
         * code are ignored.
         */
        private const val REQUEST_CODE_USER_DETAIL = 1
    }

    @Inject
    lateinit var store: CompanyDetailStore

    @Inject
    lateinit var companyFamiliarUsersFetchActionCreator: CompanyFamiliarUsersFetchActionCreator

    @Inject
    lateinit var adapter: UserListAdapter

    @Inject
    lateinit var legacyModuleRouter: LegacyModuleRouter

    @Inject
    lateinit var tracker: AnalyticsTracker

    private val coroutineScope = ActivityCoroutineScope()

    /**
     * Read on first use; the cast has no null check, so the intent must carry a CompanyId under
     * key.company.id.
     */
    val companyId: CompanyId by lazy { intent.getSerializableExtra("key.company.id") as CompanyId }

    override fun onUserClick(user: CompanyFamiliarUser) {
        tracker.track(TapEvent(3))
        val intent = legacyModuleRouter.createUserDetailIntent(user)
        startActivityForResult(intent, REQUEST_CODE_USER_DETAIL)
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when all three conditions hold, so a back press (RESULT_CANCELED) or an OK
        // result without data keeps the current list.
        if (requestCode == REQUEST_CODE_USER_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            companyFamiliarUsersFetchActionCreator.execute(companyId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CompanyFamiliarUsersActivityBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
            binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { onBackPressed() }
            binding.recyclerView.adapter = adapter
            store.state.observe(
                this
            ) { state ->
                adapter.updateState(state)
                // Makes the binding apply its pending changes now rather than on the next frame.
                binding.executePendingBindings()
            }
            // Runs after the observer is registered, so the fetched state reaches the adapter.
            companyFamiliarUsersFetchActionCreator.execute(companyId)
        }
    }

    override fun onDestroy() {
        // Cancels the activity's coroutines before the base class tears down.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
