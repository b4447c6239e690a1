package com.welrerio.feature.newsdetail

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.telvavia.model.InternalNews
import androidx.viewbinding.ViewBindings as ViewFinder
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.news.common.ItemTextView
import app.ui.styles.RenewalChangeTextFormatter
import hw.ColleagueUpdatesPresenter
import iw.ColleagueUpdatesBinding
import javax.inject.Inject
import l80.LocaleSetting
import m20.ImageLoader
import app.intent2.IntentFactoryImpl
import o20.ImageRequest
import p90.BaseActivity
import app.toolbar.setNavigationClickAction
import timber.log.Timber
import app.util7.DateFormats

/**
 * Detail screen for an InternalNews passed in the intent under "key.internal.news".
 */
class ColleagueUpdatesActivity : BaseActivity() {

    @Inject
    lateinit var companyDetailRouter: CompanyDetailIntentFactory

    @Inject
    lateinit var router: IntentFactoryImpl

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var localeSetting: LocaleSetting

    private lateinit var binding: ColleagueUpdatesBinding

    @Inject
    lateinit var presenter: ColleagueUpdatesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the layout root must be a LinearLayout, or the cast into the
        // binding throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_colleague_updates, null, false)
        // Each lookup throws with the missing id's resource name, so a layout that does not match
        // fails on startup, not on first use.
        val telvaViaImage = ViewFinder.findChildViewById<ImageView>(view, R.id.telvaViaImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.telvaViaImage)
            )
        val telvaViaItemText = ViewFinder.findChildViewById<ItemTextView>(view, R.id.telvaViaItemText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.telvaViaItemText)
            )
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
        val titleText = ViewFinder.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.titleText)
            )
        val toolbar = ViewFinder.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        val userItemText = ViewFinder.findChildViewById<ItemTextView>(view, R.id.userItemText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.userItemText)
            )
        binding = ColleagueUpdatesBinding(
            view as LinearLayout,
            telvaViaImage,
            telvaViaItemText,
            companyTelvaViaItemText,
            familiarUserItemText,
            messageButton,
            titleText,
            toolbar,
            userItemText
        )
        setContentView(view)

        // The screen cannot open without the news extra; a missing extra throws
        // IllegalArgumentException here.
        @Suppress("DEPRECATION")
        val internalNews = requireNotNull(intent.getParcelableExtra<InternalNews>("key.internal.news"))

        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            finish()
        }

        // These handlers only log; the company row below is the only one that navigates.
        binding.telvaViaImage.setOnClickListener {
            Timber.d("telvaViaImage click")
        }

        binding.messageButton.setOnClickListener {
            Timber.d("messageButton click")
        }

        binding.telvaViaItemText.setOnClickListener {
            Timber.d("telvaViaItemText click")
        }

        binding.userItemText.setOnClickListener {
            Timber.d("userItemText click")
        }

        binding.companyTelvaViaItemText.setOnClickListener {
            val companyId = internalNews.telvaVia.companyId ?: return@setOnClickListener
            startActivity(companyDetailRouter.companyDetailIntentByName(companyId, internalNews.telvaVia.companyName.orEmpty()))
        }

        binding.familiarUserItemText.setOnClickListener {
            Timber.d("familiarUserItemText click")
        }

        // The presenter receives the news before the views are filled.
        presenter.news = internalNews

        (presenter.view as ColleagueUpdatesActivity).apply {
            binding.toolbar.subtitle = DateFormats.formatDate(
                date = internalNews.publishedDate
            )

            binding.titleText.text = internalNews.title

            val telvaVia = internalNews.telvaVia

            imageLoader.loadRequest(
                ImageRequest(
                    telvaViaId = telvaVia.id,
                    size = TelvaViaImageSize.M,
                )
            ).into(binding.telvaViaImage)

            // Combines the company name with the card holder's name formatted for the current
            // localeSetting.
            binding.telvaViaItemText.description = getString(
                R.string.feed_detail_link_telvavia_subtitle_text,
                telvaVia.companyName,
                telvaVia.name.toString(localeSetting)
            )

            binding.userItemText.description = RenewalChangeTextFormatter.format(telvaVia.owner)

            // The company and connection rows are shown only when the card has a companyId;
            // otherwise they keep the visibility set in the layout.
            if (telvaVia.companyId != null) {
                binding.companyTelvaViaItemText.apply {
                    description = telvaVia.companyName
                    isVisible = true
                }
                binding.familiarUserItemText.apply {
                    description = getString(
                        R.string.feed_detail_link_company_connection_subtitle_text,
                        telvaVia.companyName
                    )
                    isVisible = true
                }
            }
        }
    }
}
