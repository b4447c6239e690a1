/*
 * Shows one contact attachment full screen and lets the user save it to a document they pick.
 * onCreate checks the attachment type, builds the toolbar and zoomable photo view, observes three
 * stores and starts the fetch. Fetched bytes go to Glide, and Glide's result sets the preview
 * state. Saving runs through the system create-document picker. If the preview is already loaded,
 * onActivityResult saves at once; otherwise it parks the uri in pendingUri, and the preview
 * observer uses it when loading finishes. A finished download closes the screen.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import app.location.ActivityCoroutineScope
import app.databinding2.ContactAttachmentBinding
import app.contact.RawBytes
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.toolbar.addMenuItemWithAction
import app.toolbar.setNavigationClickAction
import app.toolbar.tintIcons
import tracking.TapActionEvent
import tracking.Tracker

class ContactAttachmentImagePreviewActivity : BaseActivity(), CoroutineScope {
    @Inject
    lateinit var imageFetchActionCreator: ImageFetchActionCreator

    @Inject
    lateinit var imageFetchStateStore: ImageFetchStateStore

    @Inject
    lateinit var imagePreviewStateUpdateActionCreator: ImagePreviewStateUpdateActionCreator

    @Inject
    lateinit var imagePreviewStateStore: ImagePreviewStateStore

    @Inject
    lateinit var imageDownloadActionCreator: ImageDownloadActionCreator

    @Inject
    lateinit var imageDownloadStateStore: ImageDownloadStateStore

    @Inject
    lateinit var tracker: Tracker

    /**
     * The activity's CoroutineScope hands out this holder's context, and onDestroy cancels it.
     */
    private val coroutineScopeHolder = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeHolder.coroutineContext

    /**
     * Both are read from the launching intent on first access, so the intent must carry these
     * extras by the time onCreate reads attachment.
     */
    val contactId: ContactId by lazy { intent.getContactIdExtra() }
    val attachment: Contact.Attachment by lazy { intent.getAttachmentExtra() }
    lateinit var binding: ContactAttachmentBinding
    /**
     * Set only when the attachment is an image or a video; getMimeType reads it.
     */
    private lateinit var fileType: Contact.Attachment.Type

    /**
     * The blink on the progress bar during a fetch, kept so later states can end it.
     */
    private var loadingAnimator: ObjectAnimator? = null

    /** The toolbar's running fade, if any; a tap on the photo starts one only when none runs. */
    var toolbarAnimator: ObjectAnimator? = null

    /** The progress dialog shown while an attachment is downloaded; built on first use. */
    val progressDialog = lazy { app.ui.common.ProgressDialogController(this, this) }

    /** The download progress dialog, under the name the preview callbacks read it by. */
    val progressDialogController: app.ui.common.ProgressDialogController?
        get() = progressDialog.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only images and videos can be previewed. Any other type is logged to Crashlytics,
        // reported with a toast, and the activity is finished.
        val type = attachment.type
        if(type is Contact.Attachment.Type.Image || type is Contact.Attachment.Type.Video) {
            fileType = type
        } else {
            val message = "invalid attachment type. extension = ${attachment.fileExtension}"
            try {
                Firebase.crashlytics.log(message)
            } catch (e: Throwable) {
                // Logging must never break the screen
            }
            Toast.makeText(this, R.string.contact_image_preview_retrieve_error_message, Toast.LENGTH_SHORT).show()
            finish()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.contact_detail_activity_contact_attachment_image_preview)

        // The translucent flag must be cleared and the system-bar-background flag set for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)

        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
        binding.toolbar.tintIcons(ContextCompat.getColor(this, R.color.white))

        // The download item only opens the document picker; the save itself starts from
        // onActivityResult.
        binding.toolbar.addMenuItemWithAction(R.drawable.contact_detail_ic_download, getString(R.string.contact_image_preview_download)) {
            launchCreateDocument()
        }

        with(binding.photoView) {
            // Zoom goes up to 5x, with the middle step at 2.5x.
            setMaximumScale(5f)
            setMediumScale(5f / 2)
            setOnClickListener {
                // Taps toggle the toolbar only once Glide has shown the image. Before that the
                // store holds ImagePreviewLoading from its factory, or ImagePreviewFailed.
                imagePreviewStateStore.liveData.value.let {
                    if(it is ImagePreviewState.ImagePreviewLoaded) {
                        if(binding.toolbar.isVisible) {
                            binding.toolbar.isVisible = false
                        } else {
                            binding.toolbar.isVisible = true
                        }
                    }
                }
            }
        }

        // Retry repeats the same fetch that onCreate starts.
        binding.retryButton.setOnClickListener {
            imageFetchActionCreator.execute(contactId, attachment.attachmentId)
        }

        imageFetchStateStore.liveData.observe(this, Observer { state ->
                binding.run {
                    when (state) {
                        is ImageFetchState.ImageFetchLoading -> {
                            photoView.isVisible = false

                            // Any earlier blink is ended before a new one replaces it, so a
                            // repeated Loading state does not leave an old animator running
                            // unreferenced.
                            loadingAnimator?.end()
                            loadingAnimator = binding.progressBar.makeBlink()
                            loadingAnimator?.start()

                            binding.progressBar.isVisible = true
                            binding.loadingText.isVisible = true

                            binding.contentLayout.isVisible = false
                        }
                        is ImageFetchState.ImageFetchLoaded -> {
                            photoView.isVisible = true

                            loadingAnimator?.end()
                            binding.progressBar.isVisible = false
                            binding.loadingText.isVisible = false

                            // The preview state changes only when Glide calls back from loadImage.
                            val imageData = state.imageData
                            loadImage(imageData)
                        }
                        else -> {
                            // Covers ImageFetchCleared, which the store sets after a failed fetch:
                            // the photo and progress are hidden and contentLayout is shown
                            // instead.
                            photoView.isVisible = false

                            loadingAnimator?.end()
                            binding.progressBar.isVisible = false
                            binding.loadingText.isVisible = false

                            binding.contentLayout.isVisible = true
                        }
                    }
                }
            })
        imagePreviewStateStore.liveData.observe(this, Observer { state ->
            // A document picked before the image was shown is saved once the preview is ready
            if(state is ImagePreviewState.ImagePreviewLoaded) {
                // This is null unless the fetch has produced its bytes.
                val imageData = (imageFetchStateStore.liveData.value as? ImageFetchState.ImageFetchLoaded)?.imageData
                val uri = pendingUri
                if(imageData != null && uri != null) {
                    // Cleared before saving so a later ImagePreviewLoaded does not save the same
                    // document again.
                    pendingUri = null
                    downloadImage(imageData, uri)
                }
            }
        })

        // A completed save closes the screen; loading, failure and cancellation leave it open.
        imageDownloadStateStore.liveData.observe(this, Observer { state ->
            when (state) {
                is AttachmentDownloadState.ImageDownloaded -> {
                    finish()
                }
                else -> Unit
            }
        })

        // Started after every observer above is registered.
        imageFetchActionCreator.execute(contactId, attachment.attachmentId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            REQUEST_CODE_CREATE_DOCUMENT -> {
                // Without a uri in the result, nothing is saved or parked.
                data?.data?.let { uri ->
                    val imageData = if(imagePreviewStateStore.liveData.value is ImagePreviewState.ImagePreviewLoaded) {
                        imageFetchStateStore.liveData.value.let {
                            if(it is ImageFetchState.ImageFetchLoaded) {
                                it.imageData
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }

                    if(imageData == null) {
                        // The uri waits here until the preview observer sees ImagePreviewLoaded;
                        // if the preview never loads, it is never used.
                        pendingUri = uri
                    } else {
                        pendingUri = null
                        downloadImage(imageData, uri)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels coroutines in this activity's own scope before the base class tears down.
        coroutineScopeHolder.cancelScope()
        super.onDestroy()
    }

    /** The retry of a failed download: asks again where to save the image. */
    fun onDialogPositiveClick() = launchCreateDocument()

    private fun launchCreateDocument() {
        // Asks the system picker for a new document, filtered by getMimeType and named after the
        // attachment. The chosen uri returns through onActivityResult under
        // REQUEST_CODE_CREATE_DOCUMENT.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.type = getMimeType()
        intent.putExtra(Intent.EXTRA_TITLE, attachment.fileName)
        startActivityForResult(intent, REQUEST_CODE_CREATE_DOCUMENT)
    }

    /**
     * A picked uri waiting for the preview to finish loading; null when nothing waits.
     */
    var pendingUri: Uri? = null
    /**
     * Has Glide decode the raw bytes into photoView, and reports the outcome as ImagePreviewFailed
     * or ImagePreviewLoaded.
     */
    fun loadImage(imageData: RawBytes) {
        Glide.with(this)
                .load(imageData.bytes)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        imagePreviewStateUpdateActionCreator.updatePreviewState(ImagePreviewState.ImagePreviewFailed)
                        // Returning false lets Glide carry on with its own handling of the target;
                        // in onResourceReady, that means setting the drawable on photoView.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        imagePreviewStateUpdateActionCreator.updatePreviewState(ImagePreviewState.ImagePreviewLoaded)
                        return false
                    }
                })
                .into(binding.photoView)
    }

    fun downloadImage(imageData: RawBytes, uri: Uri) {
        // The tap is tracked first. The download states that follow reach the observer registered
        // in onCreate.
        tracker.track(TapActionEvent.DownloadAttachmentImage)
        imageDownloadActionCreator.execute(imageData, uri)
    }

    fun getMimeType(): String {
        return when(fileType) {
            Contact.Attachment.Type.Image -> "image/*"
            Contact.Attachment.Type.Video -> "video/*"
            Contact.Attachment.Type.Pdf -> ""
            Contact.Attachment.Type.Other -> ""
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val REQUEST_CODE_CREATE_DOCUMENT = 1
    }

}
