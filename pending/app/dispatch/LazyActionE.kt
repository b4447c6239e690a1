package app.dispatch

import io.ktor.http.Url
import org.koin.core.parameter.parametersOf
import android.content.Intent
import app.capture.CaptureHost
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.domain.entity.Name
import com.welrerio.feature.companynews.zalmebex.CompanyLatestPersonnelNewsEpoxyController
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity
import com.welrerio.legacy.presentation.message.AddedUserActivity
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import corporatefollow.CorporateFollowControlPanelFragment
import app.telvavia.detect.TelvaViaDetector
import followflux.PanelClosedAction
import followselection.SelectionChangedAction
import loading.LoadingState
import thread.ThreadScreen

/**
 * Runs the one action picked by kind against target. A target of the wrong type makes the cast
 * throw.
 */
class LazyActionE(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // FRONT becomes BACK and any other side becomes FRONT. The new side is stored before
        // showSide receives it.
        0 -> { (target as CapturedImagePreviewActivity).showSide((target as CapturedImagePreviewActivity).captureSide.let { if (it == CaptureSide.FRONT) CaptureSide.BACK else CaptureSide.FRONT }.also { (target as CapturedImagePreviewActivity).captureSide = it }); Unit }
        1 -> parametersOf((target as ThreadScreen).threadArgs().threadId)
        2 -> parametersOf((target as MessageThreadActivity).threadArgs().threadId)
        // Target must itself be a () -> Any?. Its result is discarded.
        3 -> { (target as () -> Any?).invoke(); Unit }
        4 -> { val a = target as BulkFollowActivity; val id = a.departmentId; a.bulkFollowActionCreator.execute(id); Unit }
        // as? gives null when the extra is missing or is not a Name.
        5 -> (target as FenteLorActivity).intent.getSerializableExtra("key.person.name") as? Name
        6 -> { (target as RenewalTelvaViaNewsActivity).finish(); Unit }
        7 -> {
            val value = (target as CorporateFollowControlPanelFragment).actions
            // The panel is closed first, then the selection is cleared with null.
            value.panelDispatcher.dispatch(PanelClosedAction)
            val action = SelectionChangedAction(null)
            value.selectionDispatcher.dispatch(action)
            Unit
        }
        8 -> { (target as AddedUserActivity).finish(); Unit }
        // Gives "" when the intent or the extra is missing.
        9 -> { val intent: Intent? = (target as MessageReactionUserActivity).intent; intent?.getStringExtra("key.message.id") ?: "" }
        10 -> { val a = target as CaptureHost; TelvaViaDetector(a.context as android.content.Context, a.sizeHolder.value) }
        11 -> (target as LoadingState).state().value()
        12 -> (target as IconRequestSettingTutorialActivity).intent.getStringExtra("KEY_COMPANY_NAME")
        13 -> { (target as UserNameSettingActivity).finish(); Unit }
        14 -> (target as CompanyLatestPersonnelNewsEpoxyController).createNewsCallbacks()
        // Ktor's lazy user of a Url (merged here by the shrinker): a null user gives null, an empty
        // one "", otherwise the text after "scheme://" up to the first ':' or '@'.
        else -> (target as Url).encodedUser
    }
}
