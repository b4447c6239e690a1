package person.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.analytics.event.ActionDispatcher
import app.analytics.event.ActionEventVariant
import app.analytics.event.CompanyTapEvent2
import app.analytics.event.ContactTapEvent
import app.analytics.event.NewsActionEvent
import app.analytics.event.TapDetailEvent
import app.telvavia.share.ShareImageSource
import app.common.ActivityCoroutineScope
import app.common.TextShareHelper
import app.context.AppContextHolder
import dagger.android.HasAndroidInjector as AndroidInjectorHolder
import app.dispatch2.SwitchedAction
import app.dispatch2.SwitchedObserver
import app.detail.StateObserver as PrepareStateObserver
import ux.BeldaTraPrepareActionCreator
import ux.BeldaTraPrepareStore
import ux.BeldaTraVCardActionCreator
import ux.VCardStore
import app.message.model.MessageSelectionTarget
import app.util4.ComposeUtils
import dagger.android.support.AndroidSupportInjection
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.Person
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import shimmer.BeldaTraListItemBinding

/**
 * Bottom sheet listing share options for a person. It handles each option itself and binds itself
 * as the layout's view model.
 */
class BeldaTraBottomSheetFragment :
    BottomSheetDialogFragment(),
    BeldaTraListener,
    AndroidInjectorHolder,
    CoroutineScope {

    /**
     * This scope is cancelled in onDestroyView, so work started in it does not outlive the view.
     */
    override val coroutineContext: CoroutineContext
        get() = subscriptions.coroutineContext

    private val subscriptions: ActivityCoroutineScope =
        ActivityCoroutineScope()

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var actionCreator: BeldaTraPrepareActionCreator

    @Inject
    lateinit var beldaTraVCardActionCreator: BeldaTraVCardActionCreator

    @Inject
    lateinit var beldaTraPrepareStateStore: BeldaTraPrepareStore

    @Inject
    lateinit var beldaTraVCardStateStore: VCardStore

    @Inject
    lateinit var textShareHelper: TextShareHelper

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var router: AppContextHolder

    /**
     * Resolved lazily on first use, and cast to Person at each place it is read.
     */
    val person = lazy(SwitchedAction(11, this))

    lateinit var binding: BeldaTraListItemBinding

    override fun onAttach(context: Context) {
        // Called before super.onAttach, ahead of any use of the injected fields.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // binding is assigned in onCreateView, which runs before onActivityCreated, so it is
        // already initialised here.
        binding.setState(beldaTraPrepareStateStore)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(this)

        beldaTraPrepareStateStore.state.observe(viewLifecycleOwner, PrepareStateObserver(2, this))
        ComposeUtils.observeWithContext(beldaTraPrepareStateStore, viewLifecycleOwner, requireContext())
        // The prepare action is executed only after the state observers are registered.
        actionCreator.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View {
        binding = DataBindingUtil.inflate(inflater, R.layout.person_share_bottom_sheet_fragment, container, false, null)
        return binding.root
    }

    override fun onDestroyView() {
        subscriptions.cancel()
        super.onDestroyView()
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Each share handler tracks its event first, then shares and dismisses the sheet.
     */
    override fun onShareAsText(sharePerson: ShareImageSource.FileSource) {
        tracker.track(TapDetailEvent(5))
        textShareHelper.share(activity, sharePerson.file.text)
        dismiss()
    }

    override fun onShareAsPlainText(sharePerson: ShareImageSource.UrlSource) {
        tracker.track(NewsActionEvent(5))
        textShareHelper.share(activity, sharePerson.url.toString())
        dismiss()
    }

    override fun onShareImage(sharePerson: ShareImageSource.ImageSource) {
        tracker.track(ActionEventVariant(6))

        // Only a keyed image source opens the preview dialog. Any other image source shows a
        // toast, and the sheet stays open.
        when (sharePerson) {
            is ShareImageSource.ImageSource.KeyedImageSource -> {
                // With no fragment manager no dialog is shown, but the sheet is still dismissed.
                fragmentManager?.run {
                    ShareImagePreviewDialogFragment.newInstance(
                        sharePerson.key,
                        person.value as Person
                    ).show(
                        this,
                        SHARE_BIZ_CARD_IMAGE_PREVIEW_FRAGMENT
                    )
                }
                dismiss()
            }
            else -> context?.run {
                Toast.makeText(this, R.string.person_share_message_on_image_share_disabled, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onShareVCard() {
        tracker.track(ContactTapEvent(7))

        // The vCard request starts before its observers are attached. The sheet is not dismissed
        // here.
        beldaTraVCardActionCreator.execute((person.value as Person).personId)
        beldaTraVCardStateStore.state.observe(viewLifecycleOwner, SwitchedObserver(3, this))
        ComposeUtils.observeWithContext(beldaTraVCardStateStore, viewLifecycleOwner, requireContext())
    }

    override fun onShareByMessage(sharePersonBy: ShareImageSource.PersonSource) {
        tracker.track(CompanyTapEvent2.MessageShareOnBeldaTraMenu)

        // The message screen opens only while an activity is attached; dismiss runs either way.
        activity?.run {
            val target = MessageSelectionTarget.PersonTelvaViaText(sharePersonBy.person)
            val intent = Intent(router.context, ShareByMessageActivity::class.java)
            intent.putExtra("KEY_SHARE_BY_MESSAGE", target)
            startActivity(intent)
        }
        dismiss()
    }

    companion object BeldaTraCompanion {
        private const val SHARE_BIZ_CARD_IMAGE_PREVIEW_FRAGMENT = "TelvaViaShareImagePreviewFragment"
    }
}
