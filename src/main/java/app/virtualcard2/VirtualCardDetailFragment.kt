/*
 * Base fragment for virtual card detail screens. Attaching starts a card fetch, and the store's
 * fetchState is then watched by two observers on the view lifecycle: updateCard redraws the
 * progress, message, card and QR views for each state, and onFetchStateChanged passes a digitized
 * card's ID to the subclass. An error shows a retry button that starts the same fetch again.
 * Subclasses supply the send navigator, the action for a digitized card and the Glide requests for
 * the card and QR bitmaps. A coroutine scope tied to the fragment is cancelled in onDestroy.
 */
package app.virtualcard2

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.CardBaseBinding
import app.image.ImageLoader
import app.location.ActivityCoroutineScope
import app.analytics.event.ActionDispatcher
import com.bumptech.glide.RequestBuilder
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.zenvetro.SendTarget
import com.welrerio.viewcomponent.messageview.MessageViewWithButton
import app.base.BaseFragment
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import virtualcard.flux.VirtualCardFetchActionCreator
import virtualcard.flux.VirtualCardFetchStore
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CoroutineScope

/**
 * バーチャルカード詳細画面の基底フラグメント
 */
abstract class VirtualCardDetailFragment : BaseFragment(), CoroutineScope {
    /**
     * binding is assigned in onCreateView; reading it earlier, through requireBinding or any
     * observer, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardBaseBinding

    fun requireBinding(): CardBaseBinding = binding

    /**
     * The scope lives as long as the fragment, not its view, and is cancelled only in onDestroy.
     */
    private val coroutineScope = ActivityCoroutineScope()

    @Inject
    lateinit var fetchActionCreator: VirtualCardFetchActionCreator

    @Inject
    lateinit var fetchStateStore: VirtualCardFetchStore

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var tracker: ActionDispatcher

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Because this is tied to viewLifecycleOwner, each new view gets a fresh observer, and
        // LiveData hands it the latest state, so the views are redrawn after the view is
        // recreated.
        fetchStateStore.fetchState.observe(viewLifecycleOwner, ::updateCard)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fetch starts each time the fragment attaches, before any view exists, so
        // fetchActionCreator must already be injected when super.onAttach returns.
        fetchActionCreator.execute(createSendMyCardNavigator())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<CardBaseBinding>(
            inflater,
            R.layout.virtual_card_fragment_virtual_card_detail,
            container,
            false,
        )
        this.binding = binding

        // This observer also receives the latest state again whenever a view is recreated, so
        // showDigitizedCard can run more than once for the same success.
        fetchStateStore.fetchState.observe(viewLifecycleOwner, ::onFetchStateChanged)

        // The retry button asks the subclass for a new navigator and starts the same fetch as
        // onAttach.
        binding.messageView.onButtonClick = {
            fetchActionCreator.execute(createSendMyCardNavigator())
        }
        return binding.root
    }

    override fun onDestroy() {
        // The scope is cancelled before super, so coroutines launched on this fragment stop when
        // it is destroyed.
        coroutineScope.cancelScope()
        super.onDestroy()
    }

    private fun onFetchStateChanged(fetchState: VirtualCardFetchState) {
        // Only a success whose image is ViewerCardImage.Image goes on to the subclass; every other
        // state is ignored here.
        if (fetchState is VirtualCardFetchState.VirtualCardFetchStateSuccess) {
            val cardImage = fetchState.cardImage
            if (cardImage is ViewerCardImage.Image) {
                showDigitizedCard(cardImage.virtualCardId)
            }
        }
    }

    private fun updateCard(fetchState: VirtualCardFetchState) {
        when (fetchState) {
            // Idle and Loading both show the spinner, hide the card group and clear the card
            // image; only Loading also resets the card state to NORMAL.
            VirtualCardFetchState.VirtualCardFetchStateIdle -> {
                val binding = this.binding
                binding.messageView.buttonVisibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                binding.group.visibility = View.GONE
                binding.cardImageView.setImageResource(0)
            }

            VirtualCardFetchState.VirtualCardFetchStateLoading -> {
                val binding = this.binding
                binding.messageView.buttonVisibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                binding.group.visibility = View.GONE
                binding.cardImageView.setImageResource(0)

                // The safe call means nothing is set if the binding has no card state object yet.
                binding.cardStateId?.cardStateId = CardStateId.NORMAL
            }

            is VirtualCardFetchState.VirtualCardFetchStateSuccess -> {
                val binding = this.binding
                binding.cardStateId?.cardStateId = fetchState.cardStateId

                val cardImage = fetchState.cardImage
                if (cardImage is ViewerCardImage.Image) {
                    val qrCodeBitmap = fetchState.qrCodeBitmap
                    // With no cached QR bitmap, both images come from the subclass's Glide
                    // requests. With a cached one, the QR code is shown at once and the card image
                    // is loaded from its URL with a minimum delay of 100; the finished bitmap is
                    // then handed to storeCardBitmap.
                    if (qrCodeBitmap == null) {
                        loadCardBitmap(cardImage.virtualCardId).into(binding.cardImageView)
                        loadQrCodeBitmap(cardImage.virtualCardId).into(binding.qr)
                    } else {
                        binding.qr.setImageBitmap(qrCodeBitmap)
                        imageLoader.load(
                            model = cardImage.imageUrl,
                            minimumLoadingDelay = 100,
                            imageView = binding.cardImageView,
                            onBitmapReady = fetchActionCreator::storeCardBitmap,
                            onImageLoadFailed = {}
                        )
                    }
                } else {
                    // A success without an image still shows the card group, but with both image
                    // views cleared.
                    binding.cardImageView.setImageResource(0)
                    binding.qr.setImageResource(0)
                }

                binding.messageView.buttonVisibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.group.visibility = View.VISIBLE
            }

            is VirtualCardFetchState.VirtualCardFetchStateError -> {
                // Errors reset the card state, show the error in the message view with the retry
                // button visible, and clear both images.
                val binding = this.binding
                binding.cardStateId?.cardStateId = CardStateId.NORMAL
                binding.messageView.setData(fetchState.error)
                binding.messageView.layoutStyle =
                    MessageViewWithButton.LayoutStyle.WhiteBackground
                binding.messageView.buttonVisibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                binding.group.visibility = View.GONE
                binding.cardImageView.setImageResource(0)
                binding.qr.setImageResource(0)
            }
        }
    }

    /**
     * Called on every attach and on every retry to build the target for the fetch.
     */
    abstract fun createSendMyCardNavigator(): SendTarget

    /**
     * Receives the ID of a card whose fetched image is an Image.
     */
    abstract fun showDigitizedCard(virtualCardId: VirtualCardId)

    /**
     * Used only when the success state has no cached QR bitmap.
     */
    abstract fun loadCardBitmap(virtualCardId: VirtualCardId): RequestBuilder<Bitmap>

    abstract fun loadQrCodeBitmap(virtualCardId: VirtualCardId): RequestBuilder<Bitmap>
}
