package com.welrerio.feature.virtualcard.registration.digitization.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import app.analytics.event.ActionDispatcher
import analytics.CapturedPreviewEvent
import base.BaseFragment
import capture.CaptureActionCreator
import capture.CaptureStore
import virtualcard4.CapturedVirtualTelvaViaImage as CapturedSide
import capturedpreview.CapturedTelvaViaArgs
import capturelistener.CaptureListener
import com.welrerio.R
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia
import app.ocr.loadPhoto
import app.binding2.VirtualCardFragmentCapturedTelvaViaPreviewBinding
import app.ui.common.PhotoViewerChrome as WindowBlurController
import javax.inject.Inject
import app.toolbar.ToolbarUtils

/**
 * Shows one side of a captured card at a time, with a toolbar item to flip to the other side when
 * one exists.
 */
class CapturedTelvaViaPreviewFragment : BaseFragment() {

    private val args: CapturedTelvaViaArgs by navArgs()

    lateinit var binding: VirtualCardFragmentCapturedTelvaViaPreviewBinding

    @Inject
    lateinit var presenter: CaptureActionCreator

    /** The capture action creator, under the name the preview's retake and side choice read it by. */
    val actionCreator: CaptureActionCreator
        get() = presenter

    @Inject
    lateinit var stateStore: CaptureStore

    @Inject
    lateinit var tracker: ActionDispatcher
    /**
     * This is set only when the host context implements CaptureListener. Otherwise capture state
     * changes are ignored.
     */
    private var listener: CaptureListener? = null

    private lateinit var capturedTelvaVia: CapturedVirtualTelvaVia
    lateinit var currentSide: CaptureSide

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CaptureListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.dispatch(CapturedPreviewEvent(CAPTURED_PREVIEW_VIEW_ID))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = VirtualCardFragmentCapturedTelvaViaPreviewBinding.inflate(
            inflater,
            container,
            false
        )

        // This is skipped when the fragment has no activity. The blur controller's callback
        // finishes the whole activity.
        activity?.let {
            WindowBlurController(
                it.window,
                requireContext(),
                binding.toolbar,
                binding.photoView,
            ) { activity?.finish() }.setupViewer(0.9f)
        }

        // Both values are copied from the args here so onViewCreated can read them. After that,
        // flipping changes only currentSide.
        capturedTelvaVia = args.card
        currentSide = args.side

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (currentSide) {
            CaptureSide.FRONT -> showFrontSide()
            CaptureSide.BACK -> showBackSide()
        }
        stateStore.state.observe(viewLifecycleOwner) { listener?.onCaptureStateChanged(it) }
    }

    private fun showFrontSide() {
        // currentSide must be set before showCard, because showCard reads it to decide whether to
        // add the flip item.
        currentSide = CaptureSide.FRONT
        showCard(
            title = R.string.captured_telvavia_detail_header_front_title_text,
            buttonText = R.string.captured_telvavia_detail_flip_to_back_button_text,
            side = capturedTelvaVia.frontImage,
            onButtonClicked = { showBackSide() }
        )
    }

    private fun showBackSide() {
        currentSide = CaptureSide.BACK
        // This throws IllegalArgumentException if the card has no back, for example when the args
        // open on BACK for a front-only card.
        showCard(
            title = R.string.captured_telvavia_detail_header_back_title_text,
            buttonText = R.string.captured_telvavia_detail_flip_to_front_button_text,
            side = requireNotNull(capturedTelvaVia.backImage),
            onButtonClicked = { showFrontSide() }
        )
    }

    private fun showCard(
        @StringRes title: Int,
        @StringRes buttonText: Int,
        side: CapturedSide,
        onButtonClicked: () -> Unit,
    ) = with(binding) {
        val titleText = getString(title)
        toolbar.title = titleText

        // The menu is cleared on every flip so flip items don't pile up.
        toolbar.menu.clear()
        // The back view always offers a flip to the front. The front view offers a flip only when
        // a back side exists.
        if (currentSide == CaptureSide.BACK) {
            val flipTitle = getString(buttonText)
            ToolbarUtils.addMenuItemWithAction(
                toolbar,
                null,
                flipTitle,
                onButtonClicked,
            )
        } else if (capturedTelvaVia.backImage != null) {
            val flipTitle = getString(buttonText)
            ToolbarUtils.addMenuItemWithAction(
                toolbar,
                null,
                flipTitle,
                onButtonClicked,
            )
        }

        // The third argument is true only for ImageStatus.ALL. The rotation is null when there is
        // no OCR result.
        photoView.loadPhoto(
            side.filePath,
            side.imageStatus == ImageStatus.ALL,
            side.ocrResult?.rotationAngle,
        )
    }

    // The companion is the fragment's injection module, which its injector is built with.
    companion object {
        /**
         * This ID is sent with the preview analytics event.
         */
        private const val CAPTURED_PREVIEW_VIEW_ID = 6
    }
}
