package person.share

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.telvavia.share.ShareImageKey
import app.callbacks2.ViewClickListener
import app.callbacks2.ProviderLambda
import app.common.ActivityCoroutineScope
import app.contacts.ui.DispatchingObserver
import app.incomingcall.ComponentProvider
import app.share.flux.ImagePreviewActionCreator
import app.share.flux.ImagePreviewStore
import app.telvavia.share.TelvaViaForShareImageKey
import ux.BeldaTraImagePreviewActionRequest
import app.util4.ComposeUtils
import com.welrerio.R
import com.welrerio.domain.entity.Person
import image.ImageLoader
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import shimmer.BeldaTraImagePreviewBinding

/**
 * Dialog that previews a share image. It should be built through newInstance so the key and person
 * arrive as arguments.
 */
class ShareImagePreviewDialogFragment : BaseDialogFragment(), CoroutineScope {

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var actionCreator: ImagePreviewActionCreator

    @Inject lateinit var store: ImagePreviewStore

    lateinit var binding: BeldaTraImagePreviewBinding

    /**
     * Coroutines in this scope are cancelled when the dialog is dismissed.
     */
    override val coroutineContext: CoroutineContext
        get() = subscriptions.coroutineContext

    private val subscriptions: ActivityCoroutineScope = ActivityCoroutineScope()
    /**
     * Both are created on first access, not when the fragment is constructed.
     */
    private val lazyPresenter = lazy { ProviderLambda(13, this).invoke() }
    private val lazyViewModel = lazy { ComponentProvider(12, this).invoke() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil
            .inflate(
                LayoutInflater.from(requireContext()),
                R.layout.person_share_biz_card_image_preview_fragment, null, false, null
            )
        store.state.observe(this, DispatchingObserver(2, this))
        ComposeUtils.observeWithContext(store, this,requireContext())
        binding.titleLabel.setOnClickListener(ViewClickListener(8, this))
        // The image of the key the dialog was opened with is loaded and written to a file.
        actionCreator.execute(
            BeldaTraImagePreviewActionRequest(imageLoader.loadShareImage(lazyPresenter.value as TelvaViaForShareImageKey))
        )

        // requireActivity throws if the fragment is not attached. The dialog's only content is the
        // bound layout, with no buttons.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The scope is cancelled before super.onDismiss, so no coroutine outlives the dismissed
        // dialog.
        subscriptions.cancel()
        super.onDismiss(dialog)
    }

    companion object ShareImagePreviewCompanion {
        private const val IMAGE_KEY = "IMAGE_KEY"
        private const val PERSON = "PERSON"

        /**
         * Key and person are stored as Serializable arguments, so they survive fragment recreation
         * with the bundle.
         */
        fun newInstance(key: ShareImageKey, person: Person): ShareImagePreviewDialogFragment {
            val fragment = ShareImagePreviewDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(IMAGE_KEY, key)
            bundle.putSerializable(PERSON, person)
            fragment.arguments = bundle
            return fragment
        }
    }
}
