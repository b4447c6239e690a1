/*
 * Shows the detailed information of a company passed in the launching intent. A view model built
 * from that company and the activity lifecycle supplies every displayed value. onCreate adds one
 * titled row per category item and wires each field view. Tapping phone, email or web site starts
 * a call, the mail app or the browser when the value is non-empty, and long-pressing most fields
 * copies their text and shows a toast. The prefix confirmation callbacks log which choice was made
 * and then dial.
 */
package com.welrerio.feature.companydetail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import analytics.PrefixCallEvent
import app.analytics.event.Tracker
import base.BaseActivity
import clipboard.copyTextToClipboard
import com.welrerio.R
import com.welrerio.domain.entity.Company
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView
import common.ActivityCoroutineScope
import common.ContextHolder
import data.local.MeRepository
import app.binding.CompanyInformationActivityBinding
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.obvatix.PrefixConfirmDialog
import settings.prefix.CallSettingsRepository
import toast.showCopiedToast
import util.callPhoneFromActivity
import app.toolbar.setNavigationClickAction
import app.toolbar.sendEmailFromActivity
import viewmodel.CompanyInformationViewModel
import viewmodel.CompanyInformationViewModelProvider

class CompanyInformationActivity :
    BaseActivity(),
    PrefixConfirmDialog.PrefixConfirmListener,
    CoroutineScope {

    @Inject
    lateinit var meRepository: MeRepository

    @Inject
    lateinit var callSettingsRepository: CallSettingsRepository

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelProvider: CompanyInformationViewModelProvider

    @Inject
    lateinit var contextHolder: ContextHolder

    private val coroutineScope = ActivityCoroutineScope()

    /**
     * Created on first use from the intent, so the intent is read only once per activity instance.
     */
    val company: Company by lazy { intent.getCompany() }

    /**
     * First touched in onCreate; the provider receives this activity's lifecycle together with the
     * company.
     */
    val viewModel: CompanyInformationViewModel by lazy { viewModelProvider.provide(lifecycle, company) }

    lateinit var binding: CompanyInformationActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.company_detail_activity_company_information)
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
        viewModel.categoryList.forEach { item ->
            val itemView = TextWithTitleItemView(this)
            itemView.setHeaderText(item.header)
            item.text.also { text ->
                itemView.setContent(text.str)
                // 16dp をピクセルに変換
                val paddingPx = (16 * resources.displayMetrics.density + 0.5f).toInt()
                itemView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                itemView.isEnabled = !text.isEmpty
            }
            // Consumes the long press and copies only when the text is non-empty. Returning false
            // lets an empty row's long press fall through to default handling, and such rows are
            // also disabled above.
            itemView.setOnLongClickListener {
                (
                    if (!item.text.isEmpty) {
                        copyToClipboard(item.text.str)
                        true
                    } else {
                        false
                    }
                    )
            }
            // Inserts before the container's last child, so that child stays at the end and rows
            // keep list order. With three children, the first row goes in at index 2 and the
            // second at index 3.
            binding.itemContainer.addView(
                itemView,
                binding.itemContainer.childCount - 1,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        binding.addressView.setOnLongClickListener {
            // A missing address is copied as an empty string.
            copyToClipboard(company.address ?: "")
            true
        }
        binding.phoneView.setOnClickListener {
            // A tap acts only on a non-empty number, while the long press below copies the text
            // regardless. Email and web site follow the same pattern.
            if (!viewModel.contactPhone.isEmpty) {
                callPhoneFromActivity(this, viewModel.contactPhone.str)
            }
        }
        binding.phoneView.setOnLongClickListener {
            copyToClipboard(viewModel.contactPhone.str)
            true
        }
        binding.emailView.setOnClickListener {
            if (!viewModel.contactEmail.isEmpty) {
                viewModel.contactEmail.str.openMailer()
            }
        }
        binding.emailView.setOnLongClickListener {
            copyToClipboard(viewModel.contactEmail.str)
            true
        }
        binding.webSiteView.setOnClickListener {
            if (!viewModel.contactWebSite.isEmpty) {
                viewModel.contactWebSite.str.openBrowser()
            }
        }
        binding.webSiteView.setOnLongClickListener {
            copyToClipboard(viewModel.contactWebSite.str)
            true
        }
        // The industry row is disabled only when both main and sub industry show the placeholder
        // "-". Its long press copies the main industry alone.
        binding.industryView.isEnabled = !(
            viewModel.industryMain.str == "-" &&
                viewModel.industrySub.str == "-"
            )
        binding.industryView.setOnLongClickListener {
            copyToClipboard(viewModel.industryMain.str)
            true
        }
        binding.profileView.setOnLongClickListener {
            copyToClipboard(viewModel.matterProfile.str)
            true
        }
        binding.irView.setOnLongClickListener {
            copyToClipboard(viewModel.matterIr.str)
            true
        }
        binding.localSystemCategoryView.setOnLongClickListener {
            copyToClipboard(viewModel.localSystemCategory.str)
            true
        }
        binding.categoryView.setOnLongClickListener {
            copyToClipboard(viewModel.category.str)
            true
        }
        binding.welrerioUrlView.setOnLongClickListener {
            copyToClipboard(viewModel.welrerioUrl.str)
            true
        }
        binding.hrNabiUrlView.setOnLongClickListener {
            copyToClipboard(viewModel.hrNabiUrl.str)
            true
        }
        binding.hrNabiRecruitmentsUrlView.setOnLongClickListener {
            copyToClipboard(viewModel.hrNabiRecruitmentsUrl.str)
            true
        }
        binding.transitionView.setOnLongClickListener {
            copyToClipboard(viewModel.matterTransition.str)
            true
        }
        binding.competitionView.setOnLongClickListener {
            copyToClipboard(viewModel.matterCompetition.str)
            true
        }
        binding.competitiveAdvantageView.setOnLongClickListener {
            copyToClipboard(viewModel.matterCompetitiveAdvantage.str)
            true
        }
        binding.fateView.setOnLongClickListener {
            copyToClipboard(viewModel.matterFate.str)
            true
        }
        binding.problemView.setOnLongClickListener {
            copyToClipboard(viewModel.matterProblem.str)
            true
        }
        // Hands the view model to the layout's binding expressions after all listeners are in
        // place.
        binding.setViewModel(viewModel)
    }

    /**
     * Copies under the label from company_detail_copy_label_text and always shows the copied toast
     * afterwards.
     */
    fun copyToClipboard(text: String?) {
        val label = getString(R.string.company_detail_copy_label_text)
        copyTextToClipboard(this, label, text)
        showCopiedToast(this)
    }

    /** Opens the mail app on a new mail to this address. */
    private fun String.openMailer() = sendEmailFromActivity(this, "")

    /** Opens this address in the browser. */
    private fun String.openBrowser() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))

    /**
     * Exposes the injected tracker as the Tracker type used by the prefix callbacks below.
     */
    fun analyticsTracker(): Tracker = tracker

    /**
     * Lint's missing-permission check is suppressed for the dial call in both callbacks.
     */
    @SuppressLint("MissingPermission")
    override fun onObvaTixSelected(phoneNumber: String, telType: String) {
        // Selecting the prefixed option logs PrefixCallEvent(false) and the other callback logs
        // true. Both then dial the same number.
        analyticsTracker().track(PrefixCallEvent(false))
        callPhoneFromActivity(this, phoneNumber)
    }

    @SuppressLint("MissingPermission")
    override fun onNonObvaTixSelected(phoneNumber: String, telType: String) {
        analyticsTracker().track(PrefixCallEvent(true))
        callPhoneFromActivity(this, phoneNumber)
    }
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }}
