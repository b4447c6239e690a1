/*
 * Everything in onCreate is wired before the load starts at its last line, so every state the view
 * model emits lands on a bound view: load state switches the progress, content and error views,
 * detail state fills the fields, the card key loads the image, and tag and memo taps post Events
 * back into the view model that one-time observers turn into screens. Deleting runs in two steps:
 * the menu item only shows a confirm dialog tagged TAG_DELETE_BIZ_CARD, and onResult acts only on
 * that tag's OK, reusing the id from the launching intent.
 */
package com.welrerio.legacy.presentation.persondetail.bizcarddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.callbacks.subscribeCompletableWithHandlers
import app.callbacks.subscribeOnIo
import app.personDetail.RecentlyViewedTelvaViaActionCreator
import app.callbacks2.ScreenEventHandler
import app.persondetail.ui.Event
import app.persondetail.ui.OneTimeEventObserver
import app.telvavia.cache.ImageRequest
import app.telvavia.view.LoadState
import app.telvavia.view.OpenMemoDto
import app.telvavia.view.TelvaViaDetailViewModel
import app.ui.common.MessageDialogFragment
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.TagListOpenDto
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import javax.inject.Inject

/**
 * Shows one business card, named by the "key.biz.card.id" extra: its view model loads the card's related items
 * and the screen shows the card's image (a tap opens it full screen), the fields, the tags and the memo, or the error
 * the load ended in. The toolbar's delete item deletes the card once confirmed and closes the screen.
 */
class TelvaViaDetailActivity : BaseActivity(), MessageDialogFragment.ResultListener {

    /** Opens the person detail screens from this card; its context starts them. */
    class PersonDetailModuleRouter(val context: Context)

    /** Opens the card's images full screen. */
    class ImagePreviewModuleRouter(val context: Context) {
        /**
         * The id goes under the same key as this screen's own extra, as its string form.
         */
        fun createPreviewIntent(telvaViaId: TelvaViaId): Intent =
            Intent(context, TelvaViaImagePreviewActivity::class.java).putExtra(KEY_BIZ_CARD_ID, telvaViaId.toString())
    }

    /**
     * Lazy, so the router takes this activity as its context only on the first image tap.
     */
    val imagePreviewModuleRouter by lazy { ImagePreviewModuleRouter(this) }

    @Inject lateinit var companyDetailModuleRouter: CompanyDetailIntentFactory

    /** Records the shown card as recently viewed. */
    @Inject lateinit var recentlyViewedTelvaViaRegistrationActionCreator: RecentlyViewedTelvaViaActionCreator

    /**
     * Only its context is used, as the starting context for the tag list screen.
     */
    val personDetailModuleRouter by lazy { PersonDetailModuleRouter(this) }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is read on first access in onCreate; reading viewModel before the
     * factory is injected throws, as it is lateinit.
     */
    val viewModel: TelvaViaDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TelvaViaDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_biz_card_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Local helper for the observers below; a null value leaves the TextView empty.
        fun text(id: Int, value: String?) {
            findViewById<TextView>(id).text = value
        }
        // At most one of the three views shows; any other state hides all three.
        viewModel.loadingState.observe(this) { state ->
            findViewById<View>(R.id.progressBar).visibility = if (state == LoadState.LOADING) View.VISIBLE else View.GONE
            findViewById<View>(R.id.scrollView).visibility = if (state == LoadState.SUCCESS) View.VISIBLE else View.GONE
            findViewById<View>(R.id.errorText).visibility = if (state == LoadState.FAILURE) View.VISIBLE else View.GONE
        }
        // Null parts are dropped before joining, so a title without a message shows the title
        // alone and no blank line.
        viewModel.errorState.observe(this) { error ->
            text(R.id.errorText, listOfNotNull(error.errorTitle, error.errorMessage).joinToString("\n"))
        }
        viewModel.detailState.observe(this) { detail ->
            title = detail.toolbarTitle
            text(R.id.headerTitleText, detail.toolbarTitle)
            text(R.id.subtitleText, detail.toolbarSubtitle)
            text(R.id.ownerInfoText, detail.ownerInfo)
            findViewById<View>(R.id.transcribingText).visibility = if (detail.transcribingTextVisibility) View.VISIBLE else View.GONE
            text(R.id.companyNameText, detail.companyName.value)
            text(R.id.departmentText, detail.departmentName)
            text(R.id.positionText, detail.title)
            text(R.id.phoneNumberText, detail.tel1.value)
            text(R.id.secondPhoneNumberText, detail.tel2.value)
            text(R.id.mobileText, detail.mobile.value)
            text(R.id.faxText, detail.fax)
            text(R.id.emailText, detail.email.value)
            text(R.id.companyAddressText, detail.address.value)
            text(R.id.urlText, detail.url.value)
            text(R.id.exchangeDateText, "${detail.exchangeDateLabelTitle} ${detail.exchangeDate}")
            findViewById<View>(R.id.tagsText).visibility = if (detail.tagAreaVisibility) View.VISIBLE else View.GONE
            findViewById<View>(R.id.memoText).visibility = if (detail.memoAreaVisibility) View.VISIBLE else View.GONE
            text(R.id.memoText, detail.memo)
        }
        // The card's front image; a tap opens the card's images full screen.
        viewModel.telvaViaKeyState.observe(this) { key ->
            val image = findViewById<ImageView>(R.id.telvaViaImage)
            // Each new key reloads the medium-size image into the same view.
            viewModel.imageLoader.loadRequest(ImageRequest(key.telvaViaId, TelvaViaImageSize.M)).into(image)
            // Setting the listener again replaces the previous one, so a tap always previews the
            // latest key's card.
            image.setOnClickListener { startActivity(imagePreviewModuleRouter.createPreviewIntent(TelvaViaId(key.telvaViaId))) }
        }
        viewModel.tagsState.observe(this) { tags -> text(R.id.tagsText, tags.joinToString(", ") { it.name }) }
        // A tap on the tags opens the card's whole tag list, under the card's name.
        findViewById<View>(R.id.tagsText).setOnClickListener {
            // Until the related items have loaded, the tap does nothing.
            val card = viewModel.relatedItems ?: return@setOnClickListener
            viewModel.tagListState.value = Event(TagListOpenDto(card.id, Name(card.firstName, card.lastName).toString()))
        }
        // A tap on the memo opens it read-only in the memo preview.
        findViewById<View>(R.id.memoText).setOnClickListener {
            val card = viewModel.relatedItems ?: return@setOnClickListener
            // A card without a memo opens the preview with an empty memo.
            viewModel.openMemoState.value = Event(OpenMemoDto(Name(card.firstName, card.lastName), card.memo ?: "", card.owner))
        }
        viewModel.openMemoState.observe(this, OneTimeEventObserver { ScreenEventHandler(12, this)(it) })
        // The DTO goes under "key.tag.list.open.dto", where the tag list screen reads it.
        viewModel.tagListState.observe(this, OneTimeEventObserver { dto ->
            startActivity(Intent(personDetailModuleRouter.context, TelvaViaDetailTagListActivity::class.java)
                .putExtra("key.tag.list.open.dto", dto))
        })
        // Runs after all observers are registered; without the extra nothing is fetched and the
        // views stay as the layout has them.
        intent.getStringExtra(KEY_BIZ_CARD_ID)?.let { viewModel.fetchTelvaViaDetail(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_biz_card_detail, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item other than delete is left to the base class.
        if (item.itemId != R.id.menu_delete) return super.onOptionsItemSelected(item)
        // Only the dialog is shown here; the delete itself waits for onResult.
        MessageDialogFragment.createOkCancel()
            .apply { setMessageId(R.string.telvavia_edit_delete_telvavia_text) }
            .show(supportFragmentManager, TAG_DELETE_BIZ_CARD)
        return true
    }

    /** A confirmed delete removes the card; once it is gone the screen closes with the card's id as deleted. */
    override fun onResult(requestCode: String?, ok: Boolean, args: Bundle?) {
        val telvaViaId = intent.getStringExtra(KEY_BIZ_CARD_ID)
        // Cancel, a result from another dialog, or a missing id leaves the card and screen as they
        // are.
        if (requestCode != TAG_DELETE_BIZ_CARD || !ok || telvaViaId == null) return
        // The delete runs on the IO scheduler; failures go to the view model's error and
        // forced-logout handlers, and only completion runs the block below.
        viewModel.telvaViaUseCase.legacyDeleteTelvaVia(telvaViaId).subscribeOnIo()
            .subscribeCompletableWithHandlers(viewModel.errorMessageHandler, viewModel.forceLogoutHandler) {
                // The result key is the literal "KEY_BIZ_CARD_ID", not the "key.biz.card.id" value
                // of KEY_BIZ_CARD_ID, so the caller reads it under that literal.
                setResult(RESULT_DELETED, Intent().putExtra("KEY_BIZ_CARD_ID", telvaViaId))
                finish()
            }
    }

    companion object {
        const val KEY_BIZ_CARD_ID = "key.biz.card.id"
        private const val TAG_DELETE_BIZ_CARD = "tag.delete.biz.card"
        /**
         * Differs from RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1), so a caller
         * can tell a delete apart.
         */
        private const val RESULT_DELETED = 2

        /**
         * onCreate and onResult both read the id this puts in.
         */
        fun createIntent(context: Context, telvaViaId: String): Intent =
            Intent(context, TelvaViaDetailActivity::class.java).putExtra(KEY_BIZ_CARD_ID, telvaViaId)
    }
}
