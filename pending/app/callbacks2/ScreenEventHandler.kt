package app.callbacks2

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.welrerio.R
import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.ObraRel
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.call.LaunchCallActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.AttachmentDownloadState
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import app.dialog.AttachmentDialogClickListener
import app.dialog.SwitchClickListener
import app.telvavia.view.OpenMemoDto
import activities.CallUser
import app.callbacks.IntPriorityQueue
import app.callbacks4.UserListPresenter
import app.company.CompanyName
import app.contact.ContactEditCallerScreenName
import app.di3.ProviderDefinition
import app.events.ClickEvent
import drasalin.DrasaLinText
import app.launchcall.LaunchResult
import app.navigation2.ChildTagItem
import app.navigation2.NavigationItem
import app.navigation2.TagItem
import app.navigation2.TagNode
import app.persondetail.ui.ContactDetailHost
import app.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shareholder.ShareholderPropertyFactory
import app.simplesearch.ShopImportResultScreenEvent
import app.tag.listeners.TagEditModel
import app.todaysevent.TodaysEventState
import app.tracking.TrackingHolder
import app.ui.common.SnackbarHelper
import io.ktor.utils.io.ByteWriteChannel
import kotlin.NoWhenBranchMatchedException
import org.koin.core.module.Module

/**
 * The branch is chosen by planType, and target and p1 must match that branch's casts. Every value
 * other than 0 to 13 runs the last branch, which expects a Throwable.
 */
class ScreenEventHandler(
    val planType: Int, val target: Any?
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (planType) {
        0 -> (target as ItemMapper).map(p1 as NavigationItem)

        1 -> ({ state: AttachmentDownloadState ->
            val isLoading = state is AttachmentDownloadState.ImageDownloadLoading
            val preview = target as ContactAttachmentImagePreviewActivity
            // Every state except Loading dismisses the progress dialog before anything else is
            // shown.
            if (!isLoading) preview.progressDialog.value.dismissIfStarted()

            if (isLoading) {
                preview.progressDialog.value.showIfStarted()
            } else if (state is AttachmentDownloadState.ImageDownloaded) {
                SnackbarHelper.makeSnackbarFromResource(preview.binding.contentLayout, R.string.download_completed_text)
                    .setAction(
                        R.string.common_open_text,
                        SwitchClickListener(preview, 0, state)
                        ).setActionTextColor(
                            ContextCompat.getColor(preview, R.color.blue_5f9bdc)
                        )
                        .show()
            } else if (state is AttachmentDownloadState.ImageDownloadFailed) {
                AlertDialog.Builder(preview).run {
                    setMessage(R.string.failed_to_download_file_text)
                    setNegativeButton(R.string.close_dialog_text, null)
                    setPositiveButton(R.string.common_retry_text, AttachmentDialogClickListener(
                        preview, 0
                    ))
                    create().show()
                }
            } else if (state !is AttachmentDownloadState.ImageDownloadCancelled) {
                // A cancelled download does nothing. Any other state subtype with no branch here throws.
                throw NoWhenBranchMatchedException()
            }
            Unit
        } as (AttachmentDownloadState) -> Unit).invoke(p1 as AttachmentDownloadState)

        2 -> ({ state: TodaysEventState ->
            val activity = target as ContactEditActivity
            // The container is hidden only for Hidden. Each of Banner, Events, Empty and Loading
            // shows its own child and hides the others.
            activity.binding.calendarRelatedContainer.isVisible = state !is TodaysEventState.Hidden
            activity.binding.todaysEventBinding.root.isVisible = state is TodaysEventState.Banner
            activity.binding.todaysEventListContainer.isVisible = state is TodaysEventState.Events
            activity.binding.todaysEventEmptyContainer.isVisible = state is TodaysEventState.Empty
            activity.binding.todaysEventProgressBar.isVisible = state is TodaysEventState.Loading
            // Only Events pushes data. Other states keep the old list data behind the hidden
            // container.
            if (state is TodaysEventState.Events) activity.todaysEventEpoxyController.setData(state)
            Unit
        } as (TodaysEventState) -> Unit).invoke(p1 as TodaysEventState)

        3 -> ({ _: DrasaLinText ->
            (target as SimpleSearchActivity).tracker.track(ShopImportResultScreenEvent(0))
            Unit
        } as (DrasaLinText) -> Unit).invoke(p1 as DrasaLinText)

        4 -> ({ result: LaunchResult ->
            when (result) {
                // Only Done is handled. Any other result leaves this activity open.
                LaunchResult.Done -> {
                    val callActivity = target as LaunchCallActivity
                    val callUser: CallUser? = callActivity.intent.getSerializableExtra(
                        "KEY_CALL_USER") as? CallUser
                    // A missing or non-CallUser extra starts nothing, but the activity still
                    // finishes below.
                    if (callUser != null) {
                        // ACTION_CALL maps to ACTION_INCOMING_CALL and ACTION_CALLING to
                        // ACTION_INCOMING_CALLING. Any other action starts nothing.
                        val targetIntent = when (callActivity.intent.action) {
                            "ACTION_CALL" -> Intent(callActivity, CallActivity::class.java)
                                .putExtra("KEY_CALL_USER", callUser)
                                .apply {
                                    action = "ACTION_INCOMING_CALL"
                                    // Assigning flags replaces any existing flags rather than
                                    // adding to them.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            "ACTION_CALLING" -> Intent(callActivity, CallActivity::class.java)
                                .putExtra("KEY_CALL_USER", callUser)
                                .apply {
                                    action = "ACTION_INCOMING_CALLING"
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            else -> null
                        }
                        if (null != targetIntent) callActivity.startActivity(targetIntent)
                    }
                    // Every Done result finishes, whether or not a call screen was started.
                    callActivity.finish()
                }
                LaunchResult.Waiting -> {}
            }
            Unit
        } as (LaunchResult) -> Unit).invoke(p1 as LaunchResult)

        5 -> ({ module: Module ->
            @Suppress("UNCHECKED_CAST")
            module.single<Preferences>(
                definition = ProviderDefinition(target as IntPriorityQueue) as (Scope, ParametersHolder) -> Preferences
            )
            Unit
        } as (Module) -> Unit).invoke(p1 as Module)

        6 -> ({ cause: Throwable? ->
            if (cause != null) {
                val channel = target as ByteWriteChannel
                // A null cause does nothing. A non-null cause cancels the channel only while it is
                // still open for writing.
                if (!channel.isClosedForWrite) channel.cancel(cause)
            }
            Unit
        } as (Throwable?) -> Unit).invoke(p1 as Throwable?)

        // Returns true when the hidden company's name equals target.
        7 -> ({ company: ObraRel ->
            company.companyName == (target as CompanyName)
        } as (ObraRel) -> Boolean).invoke(p1 as ObraRel)

        8 -> ({ _: ClickEvent ->
            (target as TrackingHolder).tracker.flush()
            Unit
        } as (ClickEvent) -> Unit).invoke(p1 as ClickEvent)

        // The codes "1" to "4" map to the planned, soon, someday and no-plan strings; for example,
        // "3" gives the someday text. A null or any other code yields null.
        9 -> ({ stockCodeId: String? ->
            if (null != stockCodeId) {
                val factory = (target as ShareholderPropertyFactory)
                when (stockCodeId) {
                    "1" -> factory.resources.getString(
                        R.string.company_detail_information_plan_to_go_public_planned
                        )
                    "2" -> factory.resources.getString(
                        R.string.company_detail_information_plan_to_go_public_soon
                        )
                    "3" -> factory.resources.getString(
                        R.string.company_detail_information_plan_to_go_public_someday
                        )
                    "4" -> factory.resources.getString(
                        R.string.company_detail_information_plan_to_go_public_no_plan
                        )
                    else -> null
                }
            } else {
                null
            }
        } as (String?) -> Any?).invoke(p1 as String?)

        10 -> ({ _: Unit ->
            val fragment = target as OwnTelvaViaFragment
            // There is no refresh until person is set, and none while callbacks is null.
            if (fragment.person != null) {
                fragment.callbacks?.refreshContents()
            }
            Unit
        } as (Unit) -> Unit).invoke(p1 as Unit)

        11 -> ({ contactId: String ->
            val host = target as ContactDetailHost
            // The result returns with request code 3.
            host
                .startActivityForResult(
                    host
                        .appRouter
                        .contactDetailIntent(
                            contactId, ContactEditCallerScreenName.PersonInfo
                            ),
                    3
                    )

            Unit
        } as (String) -> Unit).invoke(p1 as String)

        12 -> ({ memoDto: OpenMemoDto ->
            val activity = target as TelvaViaDetailActivity
            val router = activity.personDetailModuleRouter
            val zaltaNixUserDto = ZaltaNixUserDto.from(memoDto.user)
            // The memo is trimmed and the preview opens read-only, with editable and is.new both
            // false.
            val intent = Intent(router.context, ZaltaNixPreviewActivity::class.java)
                .putExtra("key.memo", memoDto.memo.trim())
                .putExtra("key.person.name", memoDto.personName)
                .putExtra("key.user", zaltaNixUserDto)
                .putExtra("key.editable", false)
                .putExtra("key.is.new", false)
            activity.startActivity(intent)
            Unit
        } as (OpenMemoDto) -> Unit).invoke(p1 as OpenMemoDto)

        13 -> ({ tags: List<Tag> ->
            val model = target as TagEditModel
            // An empty list clears the tags and shows the empty view, and skips bind and refresh.
            if (tags.isEmpty()) {
                model.tagModels = emptyList()
                model.view.showTagNotExisted()
            } else {
                val selectedTags = model.selectedTags
                val hierarchy = model.setting.selectParentIfMissing
                // Every fetched tag starts as selectable. With duplicate ids, the later tag wins.
                val tagMap = tags.associateBy<Tag, String, TagNode>({ it.id }, { TagItem(it, true) }).toMutableMap()
                // A selected tag absent from the fetch is still added, selectable only when the
                // settings are hierarchical.
                for (tag in selectedTags) {
                    val item = tagMap[tag.id]
                    if (null != item) {
                        item.selected = true
                    } else {
                        val tagItem = TagItem(tag, hierarchy)
                        tagItem.selected = true
                        tagMap[tag.id] = tagItem
                    }
                }
                // Nest every tag whose parent is present under that parent
                for ((key, value) in tagMap) {
                    // Replacing the value of an existing key is not a structural change, so this
                    // loop does not hit a ConcurrentModificationException.
                    val parent = tagMap[value.tag.parentId]
                    if (null != parent) {
                        val childTagItem = ChildTagItem(value.tag, value.flagged, parent as TagItem)
                        childTagItem.selected = value.selected
                        tagMap[key] = childTagItem
                    }
                }
                model.tagModels = tagMap.values.toList()
                    .sorted()
                // The current search query is applied before the tags are refreshed.
                model.filterTags(model.view.getSearchQuery())
                model.updateSaveButton()
            }
            Unit
        } as (List<Tag>) -> Unit).invoke(p1 as List<Tag>)

        else -> ({ _: Throwable ->
            (target as UserListPresenter).view.binding?.swipeRefreshLayout?.isEnabled = false
            Unit
        } as (Throwable) -> Unit).invoke(p1 as Throwable)
    }
}
