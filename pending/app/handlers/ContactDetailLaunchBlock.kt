package app.handlers

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.contactdetail.ContactDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The contact detail's thread list fetched again from page 1, as the screen's retry buttons fetch it; `SwitchInvoker`
 * kind 0 launches it in the screen's lifecycleScope. [completion] is the continuation slot of the compiled
 * coroutine lambda and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContactDetailLaunchBlock(
    activity: ContactDetailActivity,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    activity.fetchMessageThreadListActionCreator.execute(
        ContactId(activity.contactId()),
        PageNumber(1),
    )
}
