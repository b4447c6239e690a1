package app.handlers

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.browser.UriLauncher
import app.message3.MessageListPresenter
import androidx.navigation.fragment.findNavController
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import app.localview.ViewPropertyBottomSheet
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.ContactMemoEditActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import util.BizCardVisibilityJsonType

// Several no-argument lambdas share this class; caseId picks the one to run on target.
class ActivityActionThunk(
    val caseId: Int,
    val target: Any?
) : () -> Any? {
            /**
             * Each case casts target (and sometimes the result) to the type that case expects, so
             * a caseId paired with the wrong target throws ClassCastException.
             */
            @Suppress("UNCHECKED_CAST")
            override fun invoke(): Any? = when (caseId) {

0 -> {
            val activity = target as ContactDetailActivity
            // Fetches the contact again using the id the activity holds at the moment invoke runs.
            activity.fetchContactActionCreator.execute(activity.getContactId())
            Unit

}
// The activity is passed in both parameter positions.
1 -> ProgressDialogController(target as ContactMemoEditActivity, target)
// A missing "KEY_CONTACT_ID" extra throws IllegalArgumentException here instead of returning null.
2 -> requireNotNull((target as ContactAttachmentImagePreviewActivity).intent
            .getSerializableExtra("KEY_CONTACT_ID")) as ContactId
3 -> {
            val fragment = target as DorveFenFragment
            // launch returns at once; the search paging runs later and is cancelled if the fragment's
            // lifecycle is destroyed first.
            fragment.lifecycleScope.launch {
                fragment.searchUseCase.execute(false)
            }
            Unit

}
4 -> parametersOf((target as MessageThreadActivity).getThreadArgs().threadKey)
5 -> {
            val fragment = target as ViewPropertyBottomSheet
            // With no listener set, nothing happens.
            fragment.listener?.onConfirm()
            Unit

}
6 -> {
            val activity = target as NewsDispatcherActivity
            val uri = Uri.parse(activity.getString(R.string.versionup_info_google_play_url))
            UriLauncher(activity, uri).launch()
            Unit

}
7 -> {
            (target as TelvaViaSelectFragment).findNavController().navigateUp()
            Unit

}
8 -> {
            val cardType = BizCardVisibilityJsonType.Public.Default
            (target as (Any?) -> Any?).invoke(cardType)
            Unit

}
9 -> {
            val presenter = target as MessageListPresenter
            val activity = presenter.activity
            activity.setLoading(false)
            // The retry loads the thread list again from its first page.
            activity.getErrorViewController().showRetry { presenter.loadPage(0) }
            Unit

}
// The cast is to a non-null type, so a missing "key.tag.scope" extra throws.
10 -> (target as TagSelectionActivity).intent
            .getSerializableExtra("key.tag.scope") as TagScope
11 -> ProgressDialogController(target as ForcePasscodeSettingActivity, target)
12 -> {
            val fragment = target as SolbeRexFragment
            // Runs the search again from its first page.
            fragment.retrySearch()
            Unit

}
else -> (target as za0.g_2.d_2).e() }
}
