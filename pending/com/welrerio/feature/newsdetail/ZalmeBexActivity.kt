package com.welrerio.feature.newsdetail

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.dispatch.ZalmeBexPresenter
import app.telvavia.model.PersonnelNews
import androidx.viewbinding.ViewBindings as ViewFinder
import com.welrerio.R
import com.welrerio.domain.entity.PersonnelChangeType
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.news.common.ItemTextView
import com.welrerio.feature.news.common.PersonnelChangeInfoView
import iw.ZalmeBexBinding
import javax.inject.Inject
import app.intent2.IntentFactoryImpl
import p90.BaseActivity
import app.toolbar.setNavigationClickAction
import timber.log.Timber
import app.util7.DateFormats

/**
 * Detail screen for a PersonnelNews passed in the intent under "key.personnel.change.news".
 */
class ZalmeBexActivity : BaseActivity() {

    @Inject
    lateinit var companyDetailRouter: CompanyDetailIntentFactory

    @Inject
    lateinit var router: IntentFactoryImpl

    private lateinit var binding: ZalmeBexBinding

    @Inject
    lateinit var presenter: ZalmeBexPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the layout root must be a LinearLayout, or the cast into the
        // binding throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_personnel_change_news, null, false)
        val companyTelvaViaItemText = ViewFinder.findChildViewById<ItemTextView>(view, R.id.companyTelvaViaItemText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.companyTelvaViaItemText)
            )
        val familiarUserItemText = ViewFinder.findChildViewById<ItemTextView>(view, R.id.familiarUserItemText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.familiarUserItemText)
            )
        val messageButton = ViewFinder.findChildViewById<LinearLayout>(view, R.id.messageButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.messageButton)
            )
        val personnelChangeInfoView =
            ViewFinder.findChildViewById<PersonnelChangeInfoView>(view, R.id.personnelChangeInfoView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.personnelChangeInfoView)
                )
        val titleText = ViewFinder.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.titleText)
            )
        val toolbar = ViewFinder.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        binding = ZalmeBexBinding(
            view as LinearLayout,
            companyTelvaViaItemText,
            familiarUserItemText,
            messageButton,
            personnelChangeInfoView,
            titleText,
            toolbar
        )
        setContentView(view)

        // The screen cannot open without the news extra; a missing extra throws
        // IllegalArgumentException here.
        @Suppress("DEPRECATION")
        val news = requireNotNull(intent.getParcelableExtra<PersonnelNews>("key.personnel.change.news"))

        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            finish()
        }

        // These handlers only log; the company row below is the only one that navigates.
        binding.messageButton.setOnClickListener {
            Timber.d("messageButton click")
        }

        binding.companyTelvaViaItemText.setOnClickListener {
            val companyId = news.oldTelvaVia.companyId ?: return@setOnClickListener
            startActivity(companyDetailRouter.companyDetailIntentByName(companyId, news.oldTelvaVia.companyName.orEmpty()))
        }

        binding.familiarUserItemText.setOnClickListener {
            Timber.d("familiarUserItemText click")
        }

        // The presenter receives the news before the views are filled.
        presenter.news = news

        (presenter.activity as ZalmeBexActivity).apply {
            binding.toolbar.subtitle = DateFormats.formatDate(
                date = news.publishedDate
            )

            binding.titleText.text = news.title

            // The info view is given the whole news item and renders the change details itself.
            binding.personnelChangeInfoView.setNews(news)

            // The rows describe the old card's company, so both conditions must hold: the change
            // is not a company change, and the old card has a companyId. Otherwise the rows keep
            // the visibility set in the layout.
            if (news.zalmeBex.personnelChangeType != PersonnelChangeType.CHANGE_COMPANY &&
                news.oldTelvaVia.companyId != null
            ) {
                binding.companyTelvaViaItemText.apply {
                    description = news.oldTelvaVia.companyName
                    isVisible = true
                }
                binding.familiarUserItemText.apply {
                    description = getString(
                        R.string.feed_detail_link_company_connection_subtitle_text,
                        news.oldTelvaVia.companyName
                    )
                    isVisible = true
                }
            }
        }
    }
}
