package app.dispatch

import org.koin.core.parameter.parametersOf
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.common.FadeViewAnimator
import app.ui.common.ProgressDialogController
import app.compression.CompressedContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.util.appendFiltered
import com.welrerio.R
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.list.ContactContentEpoxyController
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import di.ComponentProvider
import kotlinx.coroutines.launch
import liststate.ErrorViewModel
import liststate.ListStateType
import app.userdetail.telvavia.ApiErrorHandler
import screen.ReloadableFragment
import thread.ThreadScreen

/**
 * Runs the one action picked by kind against target. Target must be the type that branch casts to,
 * or the cast throws ClassCastException.
 */
class LazyActionA(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as CapturedFenteLorActivity).finish(); Unit }
        1 -> { val activity = target as CapturedTelvaViaDetailActivity; activity.captureViewModel.findCard(activity.inputSource, activity.captureTelvaViaId) }
        2 -> { val a = target as ContactAttachmentImagePreviewActivity; ProgressDialogController(a, a) }
        // Returns at once. The refresh runs in lifecycleScope and is cancelled when that lifecycle
        // is destroyed.
        3 -> { val screen = target as ThreadScreen; screen.lifecycleScope.launch { screen.refreshThread() }; Unit }
        4 -> {
            val activity = target as MessageThreadActivity
            parametersOf(activity.threadArgs().threadId, activity.initialMessageId())
        }
        5 -> { (target as ReloadableFragment).reload(); Unit }
        // A missing "key.memo" extra throws instead of passing null on.
        6 -> (target as FenteLorActivity).intent.getStringExtra("key.memo") ?: throw IllegalArgumentException("Required value was null.")
        7 -> {
            // On the first page, a Loaded state with null items maps to EMPTY. Any subtype not
            // listed throws NoWhenBranchMatchedException.
            val state = target as ErrorViewModel
            // Later pages always keep showing the list
            if (!state.paging().isFirstPage()) {
                ListStateType.LIST
            } else when (state) {
                is ErrorViewModel.Init -> ListStateType.INIT
                is ErrorViewModel.Loading -> ListStateType.LOADING
                is ErrorViewModel.Loaded -> if (state.items == null) ListStateType.EMPTY else ListStateType.LIST
                is ErrorViewModel.Error.Unknown -> ListStateType.ERROR_UNKNOWN
                is ErrorViewModel.Error.Network -> ListStateType.ERROR_NETWORK
                else -> throw NoWhenBranchMatchedException()
            }
        }
        8 -> { val b = (target as ApiErrorHandler).view; b.hideProgress(); b.errorView().showError(R.string.error_unknown_title_text, R.string.error_unknown_retry_text, b.presenter()::onRetryButtonClick); Unit }
        // Only target, alpha property, 300 ms duration and listener are set. Start and end values
        // are left to the caller.
        9 -> ObjectAnimator().also { b -> val fade = target as FadeViewAnimator; b.setTarget(fade.view); b.setProperty(View.ALPHA); b.duration = 300; b.addListener(FadeViewAnimator.Listener(fade)) }
        10 -> (target as ContactContentEpoxyController).createItemCallbacks()
        11 -> (target as ComponentProvider).component.create()
        12 -> {
    // The size > 1 check keeps [""] at subList(0, 0), which is empty, instead of the invalid range
    // (1, 0). For example, ["", "a", ""] gives ["a"], and ["a", "", "b"] stays whole. The result
    // is a view over the same list.
    val list = target as ArrayList<CharSequence>
    // Drops an empty leading and trailing element
    if (list.isEmpty()) emptyList<CharSequence>() else
        list.subList(
            if (list.first().length == 0 && list.size > 1) 1 else 0,
            if (list.last().length == 0) list.lastIndex else list.lastIndex + 1,
        )
}
        // c3 runs before finish, while the activity is still open.
        13 -> { (target as SelectCountryActivity).returnSelectedCountry(); (target as SelectCountryActivity).finish(); Unit }
        else -> {
            // Ktor's compressed content: its original headers without Content-Length, marked gzip.
            val builder = HeadersBuilder(0)
            val content = target as CompressedContent
            builder.appendFiltered(content.original.headers) { name, _ ->
                !name.equals(HttpHeaders.ContentLength, ignoreCase = true)
            }
            builder.append("Content-Encoding", "gzip")
            builder.build()
        }
    }
}
