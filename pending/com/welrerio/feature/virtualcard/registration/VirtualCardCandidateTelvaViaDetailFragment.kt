package com.welrerio.feature.virtualcard.registration

import app.analytics.event.ContactTapEvent
import analytics.Tracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSize
import app.location.ActivityCoroutineScope
import app.binding2.TelvaViaDetailBaseBinding
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchActionCreator
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchStore
import virtualcard.candidate.state.SummaryData
import app.image.ImageLoader
import imageloading.loadInto
import app.telvavia.cache.ImageRequest
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import virtualcard4.VirtualCardCandidateTelvaViaDetailArgs

/**
 * Detail view of a candidate biz card. It uses the same fetch store and action creator as the
 * confirm screen.
 */
class VirtualCardCandidateTelvaViaDetailFragment : BaseFragment(),
    CoroutineScope {

    private val activityCoroutineScope = ActivityCoroutineScope()

    lateinit var binding: TelvaViaDetailBaseBinding

    val navArgs: VirtualCardCandidateTelvaViaDetailArgs by navArgs()

    @Inject
    lateinit var virtualCardCandidateTelvaViaFetchStateStore: VirtualCardCandidateTelvaViaFetchStore

    @Inject
    internal lateinit var virtualCardCandidateTelvaViaFetchActionCreator: VirtualCardCandidateTelvaViaFetchActionCreator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject lateinit var tracker: Tracker

    override val coroutineContext: CoroutineContext
        get() = activityCoroutineScope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TelvaViaDetailBaseBinding.inflate(inflater, container, false)

        binding.cautionMessage.setOnButtonClick { requireActivity().finish() }
        binding.footerMessage.setOnButtonClick { requireActivity().finish() }
        // The binding shows the card, the spinner or the failure message from the summary state;
        // only Loaded binds the card's fields, so Loading and the failures leave earlier fields
        // bound.
        virtualCardCandidateTelvaViaFetchStateStore.state.observe(viewLifecycleOwner) { state ->
            binding.setSummary(state)
            if (state is SummaryData.Loaded) {
                binding.setDetail(state.draft)
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) = with(binding) {
        // The image is meant to be tappable only while the fetch state is Ready, re-evaluated on
        // every state emission.
        virtualCardCandidateTelvaViaFetchStateStore.state.observe(viewLifecycleOwner) { state ->
            telvaViaImage.isClickable = state is SummaryData.Loaded
        }
        // Fetch is keyed by navArgs.telvaViaId, the same id used for the image and the marking
        // screen.
        virtualCardCandidateTelvaViaFetchActionCreator.execute(navArgs.telvaViaId)

        imageLoader.loadRequestDrawable(
            ImageRequest(
                navArgs.telvaViaId,
                TelvaViaImageSize.L,
                TelvaViaImageAspect.DEFAULT,
            ),
        ).loadInto(telvaViaImage)

        // Opens the marking screen for the same card shown here.
        telvaViaImage.setOnClickListener {
            findNavController().navigate(
                VirtualCardCandidateTelvaViaDetailFragmentDirections.toMarkingScreen(
                    navArgs.telvaViaId,
                ),
            )
        }

        // Logged each time onActivityCreated runs, so a recreated view logs the tap event again.
        tracker.track(ContactTapEvent(9))
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        activityCoroutineScope.cancel()
        super.onDestroy()
    }

    companion object
}
