/*
 * Shows the QR code and circle icon for the card id from the navigation arguments, and hides the
 * system bars while the fragment is started. loadQrCode loads the code image through Glide into
 * leftIcon and passes either the bitmap or the load exception to the action creator. The store's
 * state then drives the screen: renderState hides the progress bar or shows an error, and a second
 * observer binds the success state's view property. retry restores the views that showError
 * changed and loads the code again.
 */
package com.welrerio.feature.virtualcard.main.qrcode

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welrerio.R
import app.location.ActivityCoroutineScope
import app.binding2.ActionCardBinding
import app.analytics.event.Tracker
import holder.ValueHolder
import app.image.ImageLoader
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import qrcode.flux.InitializeQrCodeActionCreator
import qrcode.flux.QrCodeFluxStore
import qrcode.flux.QrCodeState
import qrcodenav.QrCodeArgs
import app.ui2.SystemBarsListener as Callback
import app.ui2.SystemBarsVisibilityHelper

/**
 * Shows the QR code for navArgs.virtualCardId. Coroutines run in a scope cancelled in onDestroy, so they
 * outlive a destroyed view but not the fragment itself.
 */
class QrCodeFragment : BaseFragment(), CoroutineScope {

    /**
     * Assigned in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionCardBinding

    /**
     * Receives the outcome of each QR code load, either a bitmap or a Glide exception.
     */
    @Inject
    lateinit var initialize: InitializeQrCodeActionCreator

    /**
     * Its state LiveData is observed twice in onViewCreated: once for progress and errors, once
     * for binding the loaded view property.
     */
    @Inject
    lateinit var initializeStateStore: QrCodeFluxStore

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var tracker: Tracker

    /**
     * The same virtualCardId keys both the icon request and every QR code request.
     */
    private val navArgs: QrCodeArgs by navArgs()

    private val scope = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Attached in onCreateView and detached in onDestroyView, so each attach is paired with a
     * detach for every view that is created.
     */
    private val eventHandler = SystemBarsVisibilityHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionCardBinding.inflate(inflater, container, false)
        eventHandler.attachListener(activity)
        return binding.root
    }

    override fun onDestroy() {
        scope.cancelScope()
        super.onDestroy()
    }

    override fun onDestroyView() {
        eventHandler.detachListener(activity)
        super.onDestroyView()
    }

    override fun onStart() {
        // The safe cast makes this a no-op when the host activity does not implement the callback;
        // onStop undoes it with the same check.
        super.onStart()
        (activity as? Callback)?.onSystemBarsHidden()
    }

    override fun onStop() {
        (activity as? Callback)?.onSystemBarsShown()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            // Finishes the whole host activity rather than popping only this screen.
            activity?.finish()
        }
        // The icon load does not go through the store, so it does not affect the progress or error
        // state.
        imageLoader
            .loadCircleIcon(navArgs.virtualCardId)
            .into(binding.iconImage)
        // Only a success state hides this again; network errors leave it visible behind the
        // message view until retry.
        binding.progressBar.isVisible = true

        loadQrCode()

        // LiveData delivers the latest state to each new observer once the view lifecycle is
        // started, so a load that finishes early is still rendered.
        initializeStateStore.state.observe(viewLifecycleOwner) { renderState(it) }
        // Runs beside renderState on every state, but binds only on success; other states leave
        // the previous binding in place.
        initializeStateStore.state.observe(viewLifecycleOwner) { (it as? QrCodeState.QrCodeSuccess)?.let { loaded -> binding.setViewModel(loaded.qrCodeViewProperty) } }
    }

    private fun renderState(state: QrCodeState) {
        // A loaded code hides the progress; a failed load shows a final error, except a network
        // failure, which can be retried.
        when (state) {
            is QrCodeState.QrCodeSuccess -> hideProgress()
            // A forbidden response gets the same generic message as any other non-network failure,
            // with no retry button.
            QrCodeState.QrCodeGenericError, QrCodeState.QrCodeForbidden -> showError(
                title = getString(R.string.error),
                message = getString(R.string.error_message_unkown_fetch),
                isRetryable = false
            )
            QrCodeState.QrCodeNetworkError ->
                showError(getString(R.string.error), getString(R.string.error_message_comm_error), true)
            // While initializing, the progress bar shown before the load stays as it is.
            QrCodeState.QrCodeInitializing -> Unit
        }
    }

    fun retry() {
        binding.progressBar.isVisible = true
        binding.messageView.isVisible = false
        // contentLayout was made INVISIBLE by showError; setting isVisible to true makes it
        // VISIBLE again.
        binding.contentLayout.isVisible = true
        binding.rightIcon.isVisible = true
        loadQrCode()
    }

    private fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    /**
     * Each call starts a new Glide request into leftIcon, and Glide clears any earlier request on
     * the same target.
     */
    private fun loadQrCode() {
        val qrCodeImageRequest = imageLoader
            .loadQrCode(navArgs.virtualCardId)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The bitmap goes to the action creator with a null error; returning false
                    // lets Glide still draw it into leftIcon.
                    initialize.execute(resource, null)
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The exception may itself be null; returning false leaves Glide to apply its
                    // normal failure handling to the target.
                    initialize.execute(null, exception)
                    return false
                }
            })
        qrCodeImageRequest.into(binding.leftIcon)
    }

    /**
     * Sends the image through a chooser as image/jpeg. The URI goes both in EXTRA_STREAM and in
     * clipData so that the read grant from FLAG_GRANT_READ_URI_PERMISSION covers it for the
     * receiving app.
     */
    fun shareImage(imageUri: ValueHolder<Uri>) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, imageUri.value)
        intent.type = "image/jpeg"
        intent.clipData = ClipData.newUri(requireContext().contentResolver, null, imageUri.value)
        // Assigning flags replaces any other flags on the intent; only the read grant is set.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(intent, null))
    }

    private fun showError(
        title: String,
        message: String,
        isRetryable: Boolean
    ) {
        binding.messageView.isVisible = true
        // INVISIBLE rather than GONE keeps the content's space in the layout, so the message view
        // appears without the layout shifting.
        binding.contentLayout.isInvisible = true
        binding.rightIcon.isVisible = false

        binding.messageView.title = title
        binding.messageView.message = message
        if (isRetryable) {
            val retryButtonText = getString(R.string.error_retry_text)
            binding.messageView.button = retryButtonText
            // Retry undoes what showError changed and loads again. The progress bar is shown here
            // while the code reloads.
            binding.messageView.setOnButtonClick { retry() }
        } else {
            // A null button text is used when the error cannot be retried.
            binding.messageView.button = null
        }
    }

    /** The module its injector is built with. */
    companion object
}
