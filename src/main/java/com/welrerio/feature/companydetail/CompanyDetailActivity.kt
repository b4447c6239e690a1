/*
 * The activity shows one company's detail screen: a header with logo and risk assessment label, a
 * follow button with a coach mark, a mail button, and a pager of up to three tabs. onCreate reads
 * the company id and name put in the intent by createIntent, wires click listeners, and subscribes
 * to stores through LiveData observers and lifecycle-bound flow collectors. Only then does it call
 * fetchCompanyData, so views change as the observed stores emit. The tab count and titles follow
 * telvaViaTabStateStore, and updateUI rebuilds the header on each fetch state. The coach mark's
 * auto-dismiss timer is started in onStart only while the mark is visible, and stopped in every
 * onStop.
 */
package com.welrerio.feature.companydetail

import analytics.EventTracker
import app.analytics.event.Tracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import companydetail.action.BizCardsCountFetchActionCreator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.welrerio.R
import com.welrerio.domain.constant.VisibilityStatus
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.OpportunitySetting
import com.welrerio.domain.entity.RiskAssessmentInfo
import option.OptionalSome
import companydetail.opportunity.OpportunityFragment as CompanyOpportunityFragment
import com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment as CompanyBizCardsFragment
import com.welrerio.feature.companydetail.CompanyInformationTabFragment as CompanyInfoFragment
import coroutine.ActivityCoroutineScope
import databinding.CompanyDetailActivityCompanyDetailBinding
import app.toolbar.bindToolbarToAppBar
import app.toolbar.dpToPx
import app.toolbar.setNavigationClickAction
import app.toolbar.setOnPageSelectedListener
import app.toolbar.setThrottledClickListener
import app.ui.common.SnackbarHelper
import app.companydetail.follow.AutoDismissCompanyFollowCoachMarkActionCreator
import app.companydetail.follow.CompanyFetchActionCreator
import app.companydetail.follow.FollowButtonStore as CompanyFetchStateStore
import flux.CompanyFollowActionCreator
import app.companydetail.follow.FollowStatusStore as CompanyFollowButtonStateStore
import app.companydetail.follow.CoachMarkVisibilityStore as CompanyFollowCoachMarkVisibilityStatusStore
import app.companydetail.follow.FollowUpdateStore as CompanyFollowStatusUpdateProgressStore
import app.companydetail.follow.UpdateCompanyFollowStatusActionCreator as CompanyUnfollowActionCreator
import app.image.ImageLoader as ImageManager
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.companyinfo2.CompanyInfoViewState as CompanyFetchState
import app.companyinfo2.UpdateErrorType as FollowStatusUpdateError
import app.companyinfo2.UpdateState as FollowStatusUpdateState
import sideeffect.CompanyDetailSideEffects
import app.theme.ButtonDefaults.renderLabel as AppTheme
import toast.toast

/**
 * Acts as its own CoroutineScope through activityScope, while the store collectors below run on
 * lifecycleScope instead.
 */
class CompanyDetailActivity : BaseActivity(), CoroutineScope {

    /**
     * Backs coroutineContext and is cancelled in onDestroy, so coroutines launched with this
     * activity as scope end with it.
     */
    private val activityScope = ActivityCoroutineScope()

    @Inject lateinit var companyFetchActionCreator: CompanyFetchActionCreator
    @Inject lateinit var bizCardsCountFetchActionCreator: BizCardsCountFetchActionCreator
    @Inject lateinit var companyFetchStateStore: CompanyFetchStateStore
    @Inject lateinit var telvaViaTabStateStore: TelvaViaTabStateStore
    @Inject lateinit var companyFollowButtonStateStore: CompanyFollowButtonStateStore
    @Inject lateinit var companyFollowStatusUpdateProgressStore: CompanyFollowStatusUpdateProgressStore
    @Inject lateinit var companyFollowActionCreator: CompanyFollowActionCreator
    @Inject lateinit var companyUnfollowActionCreator: CompanyUnfollowActionCreator
    @Inject lateinit var autoDismissCompanyFollowCoachMarkActionCreator: AutoDismissCompanyFollowCoachMarkActionCreator
    @Inject lateinit var companyFollowCoachMarkVisibilityStatusStore: CompanyFollowCoachMarkVisibilityStatusStore
    @Inject lateinit var companyDetailSideEffects: CompanyDetailSideEffects
    @Inject lateinit var companyDetailNavigator: CompanyDetailNavigator
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var imageLoader: ImageManager
    /**
     * Assigned in onCreate before any observer that uses it is registered; reading it earlier
     * throws.
     */
    lateinit var pagerAdapter: TabPagerAdapter
    lateinit var binding: CompanyDetailActivityCompanyDetailBinding
    /**
     * The listener last added by updateUI, kept so the next call can remove it first; without
     * that, every fetch state would stack another listener on the app bar.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Exposes the injected tracker under the EventTracker type.
     */
    val eventTracker: EventTracker
        get() = tracker

    override val coroutineContext: CoroutineContext
        get() = activityScope.coroutineContext

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The company detail module's binder mapper is not in the build, so the layout's binding is made here.
        binding = CompanyDetailActivityCompanyDetailBinding(null, layoutInflater.inflate(R.layout.company_detail_activity_company_detail, null))
        setContentView(binding.root)

        // A missing or wrongly typed id extra throws here and ends creation, while a missing name
        // is allowed and passed on as null.
        val companyId = intent.getSerializableExtra(CompanyDetailActivity.KEY_COMPANY_ID) as? CompanyId
            ?: throw IllegalArgumentException("Invalid company ID")
        val companyName = intent.getStringExtra(CompanyDetailActivity.KEY_COMPANY_NAME)

        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { onBackPressed() }
        binding.appBarLayout.bindToolbarToAppBar(binding.toolbar, POSITION_OFFSET)
        // Tracks the tap before opening; showDeliveryCompanyDialog then does nothing if the
        // company is not loaded or has no assessment.
        binding.riskAssessment.riskAssessmentContainer.setOnClickListener {
            tracker.track(
                AnalyticsEventKind.ImpressionCount.ClickRiskAssessmentLabel(
                    screenName = AnalyticsEventKind.ImpressionCount.ClickRiskAssessmentLabel.ScreenName.COMPANY_PROFILE,
                    componentName = null
                )
            )
            showDeliveryCompanyDialog(companyId, companyName)
        }

        pagerAdapter = TabPagerAdapter(this, supportFragmentManager, companyId, companyName)
        // With NUM_TABS = 3 the limit is 2, so all three tab pages stay alive beside whichever one
        // is shown.
        binding.viewPager.offscreenPageLimit = NUM_TABS - 1
        binding.viewPager.adapter = pagerAdapter
        // Maps the selected page to a screen event. Positions above 2 throw, which cannot happen
        // while getCount returns at most NUM_TABS.
        binding.viewPager.setOnPageSelectedListener {
            val event = when (it) {
                0 -> Tracker.Screen.BizCardingCompanyDetail(pagerAdapter.companyId)
                1 -> Tracker.Screen.BizCardingCompanyDetailTelvaViaSection(pagerAdapter.companyId)
                2 -> Tracker.Screen.CompanyDetailOpportunitySetting
                else -> throw IllegalStateException()
            }
            tracker.track(event)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The count feeds the second tab's title, and the opportunity setting is kept only when it
        // is available. Setting it to null shrinks getCount to 2 and drops the third tab.
        // notifyDataSetChanged makes the pager reread count and titles.
        telvaViaTabStateStore.state.observe(this) {
            pagerAdapter.telvaViaCount = it.bizCardsCount
            pagerAdapter.opportunitySetting = if (it.isOpportunitySettingAvailable) {
                it.opportunitySetting
            } else {
                null
            }
            pagerAdapter.notifyDataSetChanged()
        }

        // Taps are throttled with 500 passed as the interval. A tap tracks the event and dismisses
        // the coach mark if visibility, read through companyDetailSideEffects, is VISIBLE. It then
        // toggles the follow state.
        binding.followButton.setThrottledClickListener(500) {
            tracker.track(Tracker.Screen.SettingNoticeCompany(companyId))
            val ci = companyDetailSideEffects.companyFollowCoachMarkVisibilityStatusStore.state.value
            if (ci == VisibilityStatus.VISIBLE) {
                companyFollowActionCreator.dismissCompanyFollowCoachMark(companyId)
            }
            companyFollowActionCreator.toggleCompanyFollowButton(companyId)
        }
        binding.sendMail.mailCompanyButton.setOnClickListener {
            showSendMail()
        }

        // Every fetch state, not only the loaded one, rebuilds the header through updateUI.
        companyFetchStateStore.state.observe(this) {
            updateUI(it)
        }
        companyFollowButtonStateStore.state.observe(this) {
            binding.followButton.title = it.title
            binding.followButton.iconRes = it.iconRes
            binding.followButton.tintRes = it.tintRes
        }
        // Both collectors restart each time the activity reaches STARTED and are cancelled when it
        // drops below it, so views are not touched while stopped.
        companyFollowStatusUpdateProgressStore.also { followProgStore ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    followProgStore.state.collect {
                        // Taps on the follow button are ignored while the update state is
                        // UnavailableState.
                        binding.followButton.isClickable =
                            it !is FollowStatusUpdateState.UnavailableState
                    }
                }
            }
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    followProgStore.event.collect {
                        // API errors show a snackbar whose close action dismisses it, and network
                        // errors show a short toast.
                        when (it) {
                            FollowStatusUpdateError.API_ERROR -> {
                                val snackbar = SnackbarHelper.makeSnackbarFromResource(
                                    binding.coordinatorLayout,
                                    R.string.error_api_unknown_error_text
                                )
                                snackbar.setAction(snackbar.context.getText(R.string.close_dialog_text),
                                    object : View.OnClickListener {
                                        override fun onClick(view: View) {
                                            snackbar.dismiss()
                                        }

                                    })
                                snackbar.show()
                            }
                            FollowStatusUpdateError.NETWORK_ERROR ->
                                toast(R.string.error_api_network_error_text, Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }
        // When VISIBLE, the coach mark view goes into the group and the button text is shown after
        // the next global layout, once the button has been measured. HIDDEN and a null value both
        // give an empty list.
        companyFollowCoachMarkVisibilityStatusStore.state.observe(this) {
            Group.Coachmark(when (it) {
                VisibilityStatus.VISIBLE -> {
                    binding.followButton.doOnGlobalLayout { _ ->
                        CoachMarkHelper.showCompanyWatchTextOnButton(binding.followButton)
                    }
                    listOf(binding.coachmark)
                }
                VisibilityStatus.HIDDEN -> listOf()
                null -> listOf()
            }).activate(this)
        }

        // Runs last, so every observer above is already in place when results arrive.
        fetchCompanyData(companyId, companyName)
    }

    override fun onDestroy() {
        // The scope is cancelled before the superclass tears down the activity.
        activityScope.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The timer starts only if the coach mark is visible at start, whereas onStop stops it
        // unconditionally.
        companyFollowCoachMarkVisibilityStatusStore.state.value.takeIf {
            it == VisibilityStatus.VISIBLE
        }?.also {
            autoDismissCompanyFollowCoachMarkActionCreator.startAutoDismissTimer()
        }
    }

    override fun onStop() {
        autoDismissCompanyFollowCoachMarkActionCreator.stopAutoDismissTimer()
        super.onStop()
    }

    /**
     * Starts three independent loads for the same id: company data, the logo, and the count shown
     * in the second tab's title.
     */
    fun fetchCompanyData(companyId: CompanyId, companyName: String?) {
        companyFetchActionCreator.execute(companyId, companyName)
        binding.companyLogo.loadLogo(imageLoader, companyId)
        bizCardsCountFetchActionCreator.execute(companyId)
    }

    private fun updateUI(state: CompanyFetchState) {
        // The container's first child must be a ComposeView, or this cast throws.
        val composeView = binding.riskAssessment.riskAssessmentContainer.getChildAt(0) as ComposeView
        composeView.setContent {
            AppTheme {
                CompanyDetailHeader(this@CompanyDetailActivity, state)
            }
        }
        // Once the label is measured, push the header below it and follow the app bar's collapse.
        composeView.post(object : Runnable {
            override fun run() {
                // Example: with the app bar 600 px tall and the label 100 px, marginDiff is 500,
                // the header's top margin becomes 100, and the logo's top margin becomes 24 dp
                // converted to pixels.
                val height = composeView.height
                val additional = this@CompanyDetailActivity.dpToPx(24f)
                val marginDiff = binding.appBarLayout.height - height
                val collapsingParams = binding.headerContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
                collapsingParams.setMargins(collapsingParams.leftMargin, height, collapsingParams.rightMargin,
                    collapsingParams.bottomMargin)
                binding.headerContainer.layoutParams = collapsingParams
                with(binding.companyLogo.layoutParams as ConstraintLayout.LayoutParams) {
                    setMargins(leftMargin, additional, rightMargin, bottomMargin)
                    binding.companyLogo.layoutParams = this
                }
                // Removes the listener from the previous call before adding its replacement, which
                // is stored through also.
                offsetChangedListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
                binding.appBarLayout.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                        val container = binding.riskAssessment.riskAssessmentContainer
                        // Example: with marginDiff 500, an offset of 0 gives translationY -500 and
                        // an offset of -200 gives -300, so the label moves with the app bar's
                        // collapse.
                        container.translationY = -verticalOffset.toFloat() - marginDiff.toFloat()
                        container.alpha =
                            ((height.toFloat() + verticalOffset).toDouble() / (height.toFloat() - marginDiff.toFloat()).toDouble()).toFloat()
                    }.also { offsetChangedListener = it })
            }
        })
    }

    /** The risk assessment label's tap: the loaded company's assessment opens in its detail screen. */
    private fun showDeliveryCompanyDialog(companyId: CompanyId, companyName: String?) {
        // Works only on the loaded state with an OptionalSome assessment, and silently returns
        // otherwise.
        val loaded = companyFetchStateStore.state.value as? CompanyFetchState.LoadedState ?: return
        val riskAssessment =
            (loaded.headerProperty.riskAssessmentInfo as? OptionalSome<RiskAssessmentInfo>)?.value ?: return
        startActivity(companyDetailNavigator.riskAssessmentIntent(riskAssessment))
    }

    /** The mail button: a new mail about the loaded company, its name as subject and its share text as body. */
    private fun showSendMail() {
        // Returns without action until the company is loaded.
        val header = (companyFetchStateStore.state.value as? CompanyFetchState.LoadedState)?.headerProperty ?: return
        // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail, and the chooser
        // is given no title.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, header.companyName)
            .putExtra(Intent.EXTRA_TEXT, header.shareText)
        startActivity(Intent.createChooser(mail, null))
    }

    /**
     * Positions map to fixed fragments: 0 is company info, 1 is business cards, and 2 is
     * opportunity. Count and titles depend on the two mutable fields set by the activity's
     * observer.
     */
    class TabPagerAdapter(
        private val context: Context,
        fm: FragmentManager,
        val companyId: CompanyId,
        val companyName: String?
    ) : FragmentPagerAdapter(fm) {

        var telvaViaCount: Int? = null
        var opportunitySetting: OpportunitySetting? = null

        /**
         * Two tabs without an opportunity setting, three with one.
         */
        override fun getCount(): Int = if (opportunitySetting == null) NUM_TABS - 1 else NUM_TABS

        override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> CompanyInfoFragment.newInstance(companyId, companyName)
                1 -> CompanyBizCardsFragment.newInstance(companyId)
                2 -> CompanyOpportunityFragment.newInstance(companyId)
                else -> throw IllegalStateException()
            }

        override fun getPageTitle(position: Int): CharSequence =
            when (position) {
                0 -> context.getString(R.string.company_detail_company_tab_title_text)
                // Uses the counted title once a count is known, and the plain title while it is
                // still null.
                1 -> telvaViaCount?.let {
                    context.getString(R.string.company_detail_telvavia_section_header_title_with_counts_text,
                        it)
                } ?: context.getString(R.string.company_detail_telvavia_section_header_title_text)
                // The third title is the setting's display name. It throws on null, which getCount
                // prevents by hiding the tab whenever the setting is null.
                2 -> opportunitySetting?.displayName ?: throw IllegalStateException()
                else -> throw IllegalStateException()
            }
    }

    /**
     * The keys are shared by createIntent and onCreate, so both sides read and write the same
     * extras.
     */
    companion object IntentFactory {

        private const val KEY_COMPANY_ID = "key.company.id"
        private const val KEY_COMPANY_NAME = "key.company.name"

        private const val POSITION_OFFSET = 1.5f
        private const val NUM_TABS = 3

        /**
         * Requires a non-null name, although onCreate also copes with a missing one.
         */
        fun createIntent(context: Context, companyId: CompanyId, name: String): Intent =
            Intent(context, CompanyDetailActivity::class.java)
                .putExtra(KEY_COMPANY_ID, companyId)
                .putExtra(KEY_COMPANY_NAME, name)
    }
}
