package app.dispatch

import androidx.lifecycle.lifecycleScope
import companydetail.opportunity.OpportunityFragment
import app.ui.common.ProgressDialogController
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import content.ContentFragment
import feature.invitationimport.InvitationImportFragment
import kotlinx.coroutines.launch
import io.ktor.http.Url
import org.koin.core.parameter.parametersOf
import thread.ThreadScreen

class LazyActionC(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { val a = target as CapturedFenteLorActivity; ProgressDialogController(a, a) }
        1 -> { (target as ContactAttachmentImagePreviewActivity).onDialogPositiveClick(); Unit }
        2 -> { val screen = target as ThreadScreen; screen.lifecycleScope.launch { screen.markThreadRead() }; Unit }
        3 -> parametersOf((target as MessageThreadActivity).threadArgs().threadId)
        4 -> (target as FenteLorActivity).intent.getStringExtra("KEY_PERSON_ID") ?: throw IllegalArgumentException("Required value was null.")
        // A missing arguments bundle, a missing key or a value of another type all throw
        // IllegalArgumentException.
        5 -> ((target as OpportunityFragment).arguments?.getSerializable("KEY_COMPANY_ID") as? CompanyId) ?: throw IllegalArgumentException("Company ID must not be null")
        // Throws if there are no arguments, or if the key is absent or holds another type.
        6 -> (target as InvitationImportFragment).requireArguments().getSerializable("key.input.mode") as InvitationInputMode
        // c3 runs before finish, while the activity is still open.
        7 -> { (target as VallaNixMemoActivity).sendResult(target); target.finish(); Unit }
        8 -> { (target as ContentFragment).viewModel().refresh(); Unit }
        // The cast throws when the extra is absent or of another type.
        9 -> (target as IconRequestSettingTutorialActivity).intent.getSerializableExtra("KEY_VIRTUAL_CARD_ID") as VirtualCardId
        10 -> { val a = target as UserNameSettingActivity; ProgressDialogController(a, a) }
        else -> {
    // Query part of a Ktor Url (its lazy encodedQuery, merged here by the shrinker): between '?'
    // and '#', or to the end
    val url = target as Url
    // indexOf gives -1 when there is no '?', so start 0 means there is no query and the result is
    // "". For example, "/a?x=1#f" has start 3 and end 6, giving "x=1". "/a?" gives "".
    val start = url.toString().indexOf('?') + 1
    if (start == 0) "" else {
        val g = url.toString()
        val end = g.indexOf('#', start)
        if (end == -1) g.substring(start) else g.substring(start, end)
    }
}
    }
}
