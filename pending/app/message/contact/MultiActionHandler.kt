package app.message.contact

import android.os.Bundle
import android.view.View
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.ZaltaNixUserDto
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.CompanySearchResultList
import com.welrerio.domain.entity.CompanySearchResultItem
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.MessageUser
import com.welrerio.domain.entity.PersonVCard
import com.welrerio.domain.entity.UserId
import com.welrerio.feature.companynews.internalnews.InternalNewsFragment
import com.welrerio.domain.entity.FeedBody
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.legacy.presentation.message.ContactShareActivity
import app.persondetail.ui.PersonDetailFragment
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import compat.getParcelableArrayListCompat
import app.navigation2.PageNumber
import dialog.CameraGuideDialog
import dialogresult.DialogResult
import app.home.feed.FeedBodyHolder as FeedModel
import app.home.feed.FeedVisibilityScrollListener as FeedScrollListener
import feature.invitationimport.InvitationImportPresenter
import invitation.InvitationImportView
import main.CameraGuideHandler
import app.registry.PostingMessage as OutgoingMessage
import app.message.model.MessageSendAction
import permissions.PermissionChecker
import app.persondetail.ui.OpenMemoDto
import app.persondetail.ui.PhoneNumberSelection as TelInfo
import app.message.model.MessageAttachingInformation as MessageAttachment
import app.message.model.MessageSelectionTarget
import resource.LoadStatus
import resource.Resource
import app.telvavia.model.IntentFactory as CameraRouter
import screen.ScreenHandler
import teldialog.TelDialogFragment as TelActionDialog
import tracking.FilterType
import tracking.MessageSentEvent
import seltetia.StringEscaper.escape as escapeVCardText
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter

/**
 * One callable dispatches on caseIndex; value and target are cast per case, so a mismatched pair
 * throws ClassCastException.
 */
class MultiActionHandler(
    val caseIndex: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * The manager argument is ignored; this constructor always selects case 8, the feed scroll
     * branch.
     */
    constructor(manager: LinearLayoutManager, target: FeedScrollListener) : this(8, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any caseIndex outside 0 to 14 falls to the last branch, which expects a
        // BeldaTraActivity target.
        return when (caseIndex) {
            0 -> {
                val event = ThreadEvent.InputEvent2.OnTextFieldValueChanged(value as TextFieldValue)
                (target as (ThreadEvent) -> Unit).invoke(event)
                Unit
            }
            1 -> {
                (target as java.io.Closeable?)?.close()
                Unit
            }
            2 -> {
                val activity = target as ContactShareActivity
                // requireNotNull throws IllegalArgumentException when the intent has no
                // "key.user.list" extra.
                val userList = requireNotNull(
                    getParcelableArrayListCompat(activity.intent, "key.user.list")
                ).toList()
                // The send is tracked with the recipient count before the body is checked, so an
                // empty input still records an event.
                activity.tracker.track(MessageSentEvent(userList.size))
                val textAsMessageBody = activity.binding.editText.textAsMessageBody
                // With no message body nothing is posted.
                if (textAsMessageBody != null) {
                    val actionCreator = activity.messageActionCreator
                    val contact = activity.contact
                    val message = OutgoingMessage(textAsMessageBody, MessageAttachment(ContactId(contact.id)))
                    actionCreator.execute(
                        MessageSendAction.CreateThreadThenPost(
                            message, ArrayList(userList.map { UserId((it as MessageUser).userId) })
                        )
                    )
                }
                Unit
            }
            3 -> {
                (target as ScreenHandler).owner.componentManager().generatedComponent()
                Unit
            }
            4 -> {
                val openMemoDto = value as OpenMemoDto
                val fragment = target as PersonDetailFragment
                val person = fragment.person
                // Without a loaded person the click is ignored.
                if (person != null) {
                    // Editable memos open with the current user as the memo's author. Both
                    // paths use request code 3, so the result cannot tell them apart by code.
                    if (!openMemoDto.isPreview) {
                        val router = fragment.personDetailRouter()
                        val name = person.name
                        val dto = ZaltaNixUserDto.from(fragment.meLocalDataSource.getMeNonNull().user)
                        fragment.startActivityForResult(
                            router.createMemoIntent(
                                openMemoDto.memo,
                                name,
                                dto,
                                person.personId,
                                openMemoDto.telvaViaId,
                                true,
                                openMemoDto.isNew
                            ),
                            3
                        )
                    } else {
                        val router = fragment.personDetailRouter()
                        fragment.startActivityForResult(
                            router.createEditIntent(
                                openMemoDto.memo,
                                person.name,
                                person.personId,
                                openMemoDto.telvaViaId,
                                !openMemoDto.isPreview,
                                openMemoDto.isNew
                            ),
                            3
                        )
                    }
                }
                Unit
            }
            5 -> {
                val result = value as CompanySearchResultList
                val items = result.items
                // Results are always delivered under the first page's key.
                val pageKey = PageNumber(1)
                (target as PageKeyedDataSource.LoadCallback<PageNumber, CompanySearchResultItem>).onResult(items, pageKey)
                Unit
            }
            6 -> {
                val resource = value as Resource
                // A status is pushed only when isChanged returns true, so repeated resources do
                // not re-emit.
                if (resource.isChanged()) {
                    val status = when (resource) {
                        is Resource.Success -> LoadStatus.SUCCESS
                        is Resource.Error -> LoadStatus.ERROR
                        is Resource.Loading -> LoadStatus.LOADING
                    }
                    (target as MutableLiveData<LoadStatus>).value = status
                }
                Unit
            }
            7 -> {
                val presenter = target as InvitationImportPresenter
                (presenter.container as InvitationImportView).emptyView.showEmptyState(
                    R.drawable.ic_imported_contact_empty,
                    R.string.invitation_import_empty_text
                )
                Unit
            }
            8 -> {
                val listener = target as FeedScrollListener
                val adapterPosition = ((value as View).layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                // A position outside the controller's items returns null instead of throwing. An
                // item that is not a FeedModel also gives null.
                val item = try {
                    listener.controller.getModelAtPosition(adapterPosition)
                } catch (e: IndexOutOfBoundsException) {
                    return null
                }
                val feedModel = item as? FeedModel<*>
                // The result pairs the feed position with the feed body.
                if (feedModel != null) Pair(adapterPosition, feedModel.news as FeedBody) else null
            }
            9 -> {
                val tel = value as TelInfo
                val type = tel.callType.name
                val telvaViaDetailActivity = target as TelvaViaDetailActivity
                val number = tel.tel
                val dialog = TelActionDialog().apply {
                    arguments = Bundle().apply {
                        putString("tel.number", number)
                        putString("tel.type", type)
                    }
                }
                dialog.show(telvaViaDetailActivity.supportFragmentManager, null)
                Unit
            }
            10 -> {
                val result = value as DialogResult
                val handler = target as CameraGuideHandler
                // On confirm, the guide is hidden, then either camera permission is requested or
                // the add-card item is disabled before the camera opens. A result that is neither
                // confirmed nor canceled shows the guide dialog again.
                if (result.isConfirmed) {
                    val activity = handler.activity
                    activity.cameraGuide?.visibility = View.GONE
                    if (!activity.permissionChecker.isGranted(PermissionChecker.Permission.CAMERA)) {
                        val intent = (activity.router as CameraRouter).createCameraPermissionIntent()
                        activity.cameraPermissionLauncher.launch(intent)
                    } else {
                        val mainActivity = handler.activity
                        mainActivity.bottomNavigationMenu.findItem(R.id.menu_add_card)?.isEnabled = false
                        mainActivity.startActivity((mainActivity.router as CameraRouter).createCameraIntent())
                    }
                } else if (!result.isCanceled) {
                    val activity = handler.activity
                    val dialog = CameraGuideDialog.newInstance()
                    val supportFragmentManager = activity.supportFragmentManager
                    dialog.showDialog(supportFragmentManager, 0, false)
                }
                Unit
            }
            11 -> {
                val stream = value as FileOutputStream
                val card = target as PersonVCard
                // Null fields become empty strings. Names, organisation, title and address parts
                // are escaped, but tel, mobile, email, url and postal code are written unescaped.
                val lastName = card.lastName?.let { escapeVCardText(it) } ?: ""
                val firstName = card.firstName?.let { escapeVCardText(it) } ?: ""
                val tel = card.tel ?: ""
                val secondTel = card.secondTel ?: ""
                val mobile = card.mobile ?: ""
                val email = card.email ?: ""
                val url = card.url ?: ""
                val companyName = card.companyName?.let { escapeVCardText(it) } ?: ""
                val departmentName = card.departmentName?.let { escapeVCardText(it) } ?: ""
                val title = card.title?.let { escapeVCardText(it) } ?: ""
                val postalCode = card.address.postalCode ?: ""
                val prefecture = card.address.prefecture?.let { escapeVCardText(it) } ?: ""
                val city = card.address.city?.let { escapeVCardText(it) } ?: ""
                val street = card.address.street?.let { escapeVCardText(it) } ?: ""
                val building = card.address.building?.let { escapeVCardText(it) } ?: ""
                // With lastName "Doe" and firstName "Jane", this gives "N:Doe;Jane;;;" and
                // "FN:Jane Doe". Street and building are joined by a space, so an empty building
                // leaves a trailing space.
                val vCard = "BEGIN:VCARD\nVERSION:3.0\n" +
                    "N:$lastName;$firstName;;;\n" +
                    "FN:$firstName $lastName\n" +
                    "ORG:$companyName;$departmentName\n" +
                    "TITLE:$title\n" +
                    "EMAIL;type=INTERNET;type=WORK;type=pref:$email\n" +
                    "TEL;type=WORK;type=VOICE;type=pref:$tel\n" +
                    "TEL;type=WORK;type=VOICE:$secondTel\n" +
                    "TEL;type=CELL;type=VOICE:$mobile\n" +
                    "ADR;type=WORK;type=pref:;;$street $building;$city;$prefecture;$postalCode;\n" +
                    "URL;type=WORK;type=pref:$url\n" +
                    "END:VCARD"
                // Closing the writer also closes the given stream, so the caller cannot write to
                // it afterwards.
                OutputStreamWriter(stream, "UTF-8").use { writer ->
                    BufferedWriter(writer).use { bufferedWriter ->
                        bufferedWriter.write("$vCard\n")
                        bufferedWriter.flush()
                    }
                }
                Unit
            }
            12 -> {
                val news = value as QuataVan.InternalNews
                (target as InternalNewsFragment).listener.onInternalNewsClicked(news)
                Unit
            }
            13 -> {
                val enabled = value as Boolean
                (target as NotificationSettingActivity).viewModel.notificationSetting
                    ?.isDigitizeNotificationEnabled = enabled
                Unit
            }
            14 -> {
                val text = value as String
                (target as (FilterType, String) -> Unit).invoke(FilterType.INDUSTRY, text)
                Unit
            }
            else -> {
                val activity = target as BeldaTraActivity
                val userList = requireNotNull(
                    getParcelableArrayListCompat(activity.intent, "key.user.list")
                ).toList()
                activity.tracker.track(MessageSentEvent(userList.size))
                val textAsMessageBody = activity.binding.editText.textAsMessageBody
                if (textAsMessageBody != null) {
                    val actionCreator = activity.postMessageActionCreator
                    // The cast throws if the shared target is not a person's card.
                    val telvaVia = (activity.personDataLazy.value as MessageSelectionTarget.PersonTelvaViaText).telvaVia
                    // Only the one shared card is attached.
                    val attachment = MessageAttachment(telvaViaIds = listOf(TelvaViaId(telvaVia.telvaViaId)))
                    val message = OutgoingMessage(textAsMessageBody, attachment)
                    actionCreator.execute(
                        MessageSendAction.CreateThreadThenPost(
                            message, ArrayList(userList.map { UserId((it as MessageUser).userId) })
                        )
                    )
                }
                Unit
            }
        }
    }
}
