package com.welrerio.legacy.presentation.persondetail.bizcarddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.personDetail.RecentlyViewedTelvaViaActionCreator
import base.BaseActivity
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import javax.inject.Inject

/**
 * Shows one business card, named by the "key.biz.card.id" extra.
 */
class TelvaViaDetailActivity : BaseActivity() {

    /** Loads the card this screen shows. */
    class TelvaViaDetailViewModel : ViewModel() {
        val telvaViaId = MutableLiveData<String>()
        fun fetchTelvaViaDetail(telvaViaId: String) {
            this.telvaViaId.value = telvaViaId
        }
    }

    /** Opens the person detail screens from this card; its context starts them. */
    class PersonDetailModuleRouter(val context: Context)

    /** Opens the card's images full screen. */
    class ImagePreviewModuleRouter(val context: Context) {
        fun createPreviewIntent(telvaViaId: TelvaViaId): Intent =
            Intent(context, TelvaViaImagePreviewActivity::class.java).putExtra(KEY_BIZ_CARD_ID, telvaViaId.toString())
    }

    val imagePreviewModuleRouter by lazy { ImagePreviewModuleRouter(this) }

    @Inject lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory

    /** Records the shown card as recently viewed. */
    @Inject lateinit var recentlyViewedTelvaViaRegistrationActionCreator: RecentlyViewedTelvaViaActionCreator

    val personDetailModuleRouter by lazy { PersonDetailModuleRouter(this) }

    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TelvaViaDetailViewModel() as T
    }

    val viewModel: TelvaViaDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TelvaViaDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        viewModel.telvaViaId.observe(this) { text.text = it }
        intent.getStringExtra(KEY_BIZ_CARD_ID)?.let { viewModel.fetchTelvaViaDetail(it) }
    }

    companion object {
        const val KEY_BIZ_CARD_ID = "key.biz.card.id"

        fun createIntent(context: Context, telvaViaId: String): Intent =
            Intent(context, TelvaViaDetailActivity::class.java).putExtra(KEY_BIZ_CARD_ID, telvaViaId)
    }
}
