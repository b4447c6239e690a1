/*
 * Shows a read-only preview of a memo, with the person's name, the user's name and department and
 * the user's portrait, and can hand off to the memo edit screen. createIntent packs every input
 * into extras under private keys. onCreate binds the layout by hand, reads those extras back and
 * pushes the texts through the ViewCallback methods below, which write into the binding. The
 * floating button shows only when the editable extra is true or absent, and pressing it starts the
 * edit screen and closes this one. The disposables held in presenter.state are cleared on destroy.
 */
package com.welrerio.feature.persondetail.bizcardmemopreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import app.zaltanix.ZaltaNixIntentFactory
import app.person.binding.ToolbarFabViews
import app.toolbar.ToolbarUtils
import app.view.ViewCallback
import app.view.ViewSession
import base.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welrerio.R
import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.Name
import image.PortraitLoader
import io.reactivex.disposables.CompositeDisposable
import app.camera.ZenroZaDelegate
import javax.inject.Inject

class ZaltaNixPreviewActivity : BaseActivity(), ViewCallback {

    @Inject
    lateinit var personDetailModuleRouter: ZaltaNixIntentFactory

    @Inject
    lateinit var presenter: ViewSession

    lateinit var binding: ToolbarFabViews

    /**
     * The portrait loaded in onCreate is drawn into this view, so binding must already be set when
     * it is called.
     */
    override fun getImageView(): ImageView = binding.iconImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a RelativeLayout, because the cast below
        // throws otherwise.
        val view = layoutInflater.inflate(R.layout.person_detail_activity_biz_card_memo_preview, null, false)
        // Fails the way a view binding does when the layout lacks a required child
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab)
            ?: missingView(R.id.fab)
        val memoText = ViewBindings.findChildViewById<TextView>(view, R.id.memoText)
            ?: missingView(R.id.memoText)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val userIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.userIcon)
            ?: missingView(R.id.userIcon)
        val userNameAndDepartmentText = ViewBindings.findChildViewById<TextView>(view, R.id.userNameAndDepartmentText)
            ?: missingView(R.id.userNameAndDepartmentText)
        val rootView = view as RelativeLayout
        // Binding must be assigned before anything reads it, including getImageView and the show
        // methods called further down.
        binding = ToolbarFabViews(rootView, fab, memoText, toolbar, userIcon, userNameAndDepartmentText)
        setContentView(rootView)
        // A missing extra counts as editable, so the button is hidden only when createIntent was
        // given false.
        val showFab = intent.getBooleanExtra(IntentBuilder.key_editable, true)
        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back) { finish() }
        if (showFab) {
            binding.fab.setOnClickListener { openMemoEdit() }
        } else {
            binding.fab.hide()
        }
        with(intent) {
            // The memo is required and a missing one throws; the name and user casts also fail if
            // their extra is absent or of another type.
            val memo = requireNotNull(getStringExtra(IntentBuilder.key_memo))
            val personName = getSerializableExtra(IntentBuilder.key_person_name) as Name
            val user = getSerializableExtra(IntentBuilder.key_user) as ZaltaNixUserDto

            (presenter.handler as ViewCallback).run {
                showTitle(memo)
                showError(personName.toString())
                showSubtitle(
                    with(user) {
                        "$name ${if (departmentName.isNullOrEmpty()) "" else "($departmentName)"}".trim()
                    }
                )
                with(user) {
                    ((presenter.dependency as ZenroZaDelegate).source as PortraitLoader)
                        .load(getImageView(), id, lastImageUpdateTime)
                }
            }
        }
    }

    override fun onDestroy() {
        (presenter.state as CompositeDisposable).clear()
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        binding.titleText.text = title
    }

    override fun showSubtitle(subtitle: String) {
        binding.footerText.text = subtitle
    }

    override fun showError(message: String) {
        // Onscreen this shows the person's name passed in from onCreate, not an error text.
        binding.toolbar.subtitle = message
    }

    /** The preview loads nothing after onCreate, so there is no progress to hide. */
    override fun hideProgress() {}

    /**
     * The memo comes from the displayed text, which was trimmed in createIntent; personId is
     * required, telvaViaId may be null.
     */
    fun openMemoEdit() {
        // isEditable is always false here, whatever the editable extra was; the memo sent is what
        // the title view currently shows.
        startActivity(
            personDetailModuleRouter.createEditIntent(
                memo = binding.titleText.text.toString(),
                personName = intent.getSerializableExtra(IntentBuilder.key_person_name) as Name,
                personId = requireNotNull(intent.getStringExtra(IntentBuilder.key_person_id)),
                extra = intent.getStringExtra(IntentBuilder.key_biz_card_id),
                isEditable = false,
                isNewTelvaVia = intent.getBooleanExtra(IntentBuilder.key_is_new, false)
            ).apply {
                // With this flag, the edit screen's result goes to whoever started this preview.
                // Plain assignment replaces any flags the factory had set.
                flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            }
        )
        // Closing the preview means that, on return, the caller lands back on its own screen with
        // the edit screen's result.
        finish()
    }

    companion object IntentBuilder {
        /**
         * Private keys mean only this class writes or reads these extras, so createIntent and
         * onCreate must agree on them.
         */
        private const val key_memo = "key.memo"
        private const val key_person_name = "key.person.name"
        private const val key_user = "key.user"
        private const val key_person_id = "key.person.id"
        private const val key_biz_card_id = "key.biz.card.id"
        private const val key_editable = "key.editable"
        private const val key_is_new = "key.is.new"

        /**
         * The memo is trimmed before storing, so "  note \n" is saved and later shown as "note".
         * telvaViaId may be null and is stored under the biz card id key.
         */
        fun createIntent(
            context: Context,
            memo: String,
            personName: Name,
            user: ZaltaNixUserDto,
            personId: String,
            telvaViaId: String?,
            editable: Boolean,
            isNew: Boolean,
        ): Intent = Intent(context, ZaltaNixPreviewActivity::class.java)
            .putExtra(key_memo, memo.trim().toString())
            .putExtra(key_person_name, personName)
            .putExtra(key_user, user)
            .putExtra(key_person_id, personId)
            .putExtra(key_biz_card_id, telvaViaId)
            .putExtra(key_editable, editable)
            .putExtra(key_is_new, isNew)
    }
}
