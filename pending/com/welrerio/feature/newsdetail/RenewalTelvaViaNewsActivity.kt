package com.welrerio.feature.newsdetail

import app.telvavia.model.RenewalTelvaViaChangeType
import app.telvavia.model.RenewalTelvaViaNews
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.Name
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import app.ui.styles.RenewalChangeTextFormatter
import hw.RenewalTelvaViaNewsController
import iw.RenewalTelvaViaNewsBinding
import javax.inject.Inject
import l80.LocaleSetting
import m20.ImageLoader
import app.intent2.IntentFactoryImpl
import o20.ImageRequest
import p90.BaseActivity
import app.toolbar.ToolbarUtils
import app.util7.formatDate

/** リニューアル名刺の異動ニュース詳細画面 */
class RenewalTelvaViaNewsActivity : BaseActivity() {

    @Inject
    lateinit var tracker: IntentFactoryImpl

    /** 画像を取得する */
    @Inject
    lateinit var imageLoader: ImageLoader

    /** 端末のロケール設定を取得する */
    @Inject
    lateinit var localeSetting: LocaleSetting

    @Inject
    lateinit var companyDetailLauncher: CompanyDetailIntentFactory

    lateinit var binding: RenewalTelvaViaNewsBinding

    @Inject
    lateinit var presenter: RenewalTelvaViaNewsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RenewalTelvaViaNewsBinding.bind(
            layoutInflater.inflate(R.layout.activity_renewal_biz_card_news, null, false)
        )
        // The content view is set before the presenter gets the args, because setupUi below writes
        // into the views of binding.
        setContentView(binding.root)

        // Throws if the extra is missing. The cast throws if the extra holds any other Parcelable
        // type.
        val args = requireNotNull(
            intent.getParcelableExtra<Parcelable>("key.renewal.biz.card.news")
        ) as RenewalTelvaViaNews

        // ツールバーをセットアップする
        ToolbarUtils.setNavigationClickAction(
            binding.toolbar,
            R.drawable.ic_arrow_back,
        ) { onBackPressed() }

        // アクションを登録する
        binding.telvaViaImage.setOnClickListener {
            presenter.onClickTelvaViaImage()
        }
        binding.messageButton.setOnClickListener {
            presenter.onClickMessageButton()
        }
        binding.telvaViaItemText.setOnClickListener {
            presenter.onClickTelvaViaItem()
        }
        binding.userItemText.setOnClickListener {
            presenter.onClickUserItem()
        }
        binding.companyTelvaViaItemText.setOnClickListener {
            presenter.onClickCompanyItem()
        }
        binding.familiarUserItemText.setOnClickListener {
            presenter.onClickFamiliarUserItem()
        }

        // This runs last, so that binding and every click listener are in place first.
        presenter.setupUi(args)
    }

    fun setupUi(
        args: RenewalTelvaViaNews,
    ) {
        binding.toolbar.subtitle = args.publishedDate.formatDate()
        binding.titleText.text = args.title
        // 画像
        imageLoader
            .loadRequest(ImageRequest(args.newTelvaVia.id, TelvaViaImageSize.M))
            .into(binding.telvaViaImage)

        val locale = localeSetting
        val personnelChangeInfoView = binding.personnelChangeInfoView
        val changeRows = personnelChangeInfoView.binding
        val newTelvaVia = args.newTelvaVia
        val oldTelvaVia = args.oldTelvaVia
        // 変更前後の行をいったんすべて非表示にする
        changeRows.oldCompanyContainer.isVisible = false
        changeRows.newCompanyContainer.isVisible = false
        changeRows.oldDepartmentContainer.isVisible = false
        changeRows.newDepartmentContainer.isVisible = false
        changeRows.oldTitleContainer.isVisible = false
        changeRows.newTitleContainer.isVisible = false
        changeRows.oldAddressContainer.isVisible = false
        changeRows.newAddressContainer.isVisible = false
        // 変更種別に応じて、前回の名刺からの変更前後の値を表示する
        when (args.renewalTelvaViaChangeType) {
            RenewalTelvaViaChangeType.WORK -> {
                personnelChangeInfoView.showCompanyChange(
                    oldTelvaVia.companyName,
                    newTelvaVia.companyName,
                )
            }
            RenewalTelvaViaChangeType.POSITION -> {
                personnelChangeInfoView.showDepartmentChange(
                    oldTelvaVia.department,
                    newTelvaVia.department,
                )
            }
            RenewalTelvaViaChangeType.TITLE -> {
                personnelChangeInfoView.showTitleChange(
                    oldTelvaVia.title,
                    newTelvaVia.title,
                )
            }
            RenewalTelvaViaChangeType.ADDRESS -> {
                // The detail is formatted only when an address is present. A detail without an
                // address gives null.
                val previousAddress = oldTelvaVia.address?.let {
                    RenewalChangeTextFormatter.formatAddress(it, oldTelvaVia.countryCode, locale)
                }
                val currentAddress = newTelvaVia.address?.let {
                    RenewalChangeTextFormatter.formatAddress(it, newTelvaVia.countryCode, locale)
                }
                // Unlike the other types, the address rows are shown directly here. If an address
                // is null, its row still shows, with empty text.
                changeRows.oldAddressContainer.isVisible = true
                changeRows.oldAddressText.text = previousAddress
                changeRows.newAddressContainer.isVisible = true
                changeRows.newAddressText.text = currentAddress
            }
        }
        // 名刺の所有者と登録日を表示する
        val ownerText = RenewalChangeTextFormatter.formatOwner(newTelvaVia.owner)
        // Falls back to the "unsure" text when the card has no exchange date.
        val registeredDate = newTelvaVia.exchangeDate
            ?.formatDate()
            ?: personnelChangeInfoView.context.getString(R.string.common_unsure_text)
        // The result is two lines, for example "owner" on the first line and "[label] 2020/01/01"
        // on the second.
        changeRows.newsSourceText.text = StringBuilder()
            .append(ownerText)
            .append("\n")
            .append(
                "[${personnelChangeInfoView.context.getString(R.string.feed_renewal_biz_card_news_registered_date_text)}] $registeredDate"
            )
            .toString()

        // Name takes the first name, then the last name. The order in which they are printed
        // follows the locale setting.
        val telvaViaName = Name(newTelvaVia.firstName, newTelvaVia.lastName)
        val telvaViaSubtitle = getString(
            R.string.feed_detail_link_telvavia_subtitle_text,
            newTelvaVia.companyName,
            telvaViaName.toString(localeSetting),
        )
        binding.telvaViaItemText.description = telvaViaSubtitle
        binding.userItemText.description =
            RenewalChangeTextFormatter.formatOwner(
                owner = newTelvaVia.owner,
            )

        // 会社IDを持たないニュースの場合、会社へのリンクを表示しない
        if (newTelvaVia.companyId != null) {
            // Nothing here hides these two links. Without a companyId, they keep the visibility
            // they already had.
            binding.companyTelvaViaItemText.description = newTelvaVia.companyName
            binding.companyTelvaViaItemText.isVisible = true

            binding.familiarUserItemText.description =
                getString(
                    R.string.feed_detail_link_company_connection_subtitle_text,
                    newTelvaVia.companyName,
                )
            binding.familiarUserItemText.isVisible = true
        }
    }
}
