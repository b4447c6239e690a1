/*
 * Connects a detail view model to the card detail screen in both directions. The view model's
 * three LiveData states (loading, detail and error) are registered as observed fields. A change
 * reaches onFieldChange, which sets a dirty bit, and the next executeBindings pass reads the
 * current values and pushes texts, colours and visibilities into the views, rerunning only the
 * blocks whose bits are set. Taps go the other way: each clickable view holds a callback with a
 * fixed id, and onClick dispatches on that id to track an analytics event and then emit a view
 * model event, copy to the clipboard, or start a call. mDirtyFlags is shared by these paths, and
 * every method that touches it reads and writes it under the instance lock.
 */
package app.persondetail.databinding

import adapter.ClickAdapters
import adapter.TextAdapters
import app.analytics.event.ActionEvent
import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.CompanyActionEvent
import analytics.CompanyTapEvent
import app.analytics.event.DetailScreenTapEvents
import analytics.EmailTapEvent
import app.analytics.event.MemoEvent
import app.analytics.event.TapEvent
import analytics.TelKind
import tracking.TelTapEvent
import app.analytics.event.UrlTapEvent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import binding.ViewDataBinding
import app.telvavia.view.TelvaViaDetailViewModel
import app.telvavia.view.LoadState
import app.telvavia.view.OpenCompanyDto
import app.telvavia.view.OpenMemoDto
import callback.ButtonCallback
import callback.ClickCallback
import app.ui.clickabletext.ClipboardUtil
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.TelvaViaRelatedItems
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.TagListOpenDto
import com.welrerio.viewcomponent.messageview.MessageView
import app.persondetail.ui.EmailRequest
import app.persondetail.ui.Event
import app.persondetail.ui.PhoneNumberSelection
import app.persondetail.ui.TelType
import app.navigation2.AddressFormatter
import app.navigation2.EmailTemplateBuilder
import kotlin.NoWhenBranchMatchedException
import locale.LocaleSetting
import views.ViewLookup

/**
 * Binds a TelvaViaDetailViewModel to the business card detail screen and routes its taps back to
 * that view model. Each bindings slot must match the index for the same view in sViewsWithIds and
 * in the layout, or the casts above fail or pick the wrong view.
 */
class TelvaViaDetailBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : PersonDetailBaseBinding(
    bindingComponent,
    root,
    bindings[29] as ConstraintLayout?,
    bindings[30] as TextView?,
    bindings[6] as CardView?,
    bindings[8] as TextView?,
    bindings[38] as ImageView?,
    bindings[7] as TextView?,
    bindings[13] as ConstraintLayout?,
    bindings[14] as TextView?,
    bindings[15] as TextView?,
    bindings[27] as ConstraintLayout?,
    bindings[28] as TextView?,
    bindings[33] as TextView?,
    bindings[34] as TextView?,
    bindings[26] as TextView?,
    bindings[10] as ConstraintLayout?,
    bindings[9] as LinearLayout?,
    bindings[11] as TextView?,
    bindings[40] as ImageView?,
    bindings[12] as TextView?,
    bindings[22] as ConstraintLayout?,
    bindings[23] as TextView?,
    bindings[17] as TextView?,
    bindings[36] as TextView?,
    bindings[35] as ConstraintLayout?,
    bindings[65] as RecyclerView?,
    bindings[18] as ConstraintLayout?,
    bindings[19] as TextView?,
    bindings[20] as ConstraintLayout?,
    bindings[21] as TextView?,
    bindings[16] as TextView?,
    bindings[1] as Toolbar?,
    bindings[5] as TextView?,
    bindings[31] as ConstraintLayout?,
    bindings[32] as TextView?
),
    ClickCallback.ClickHandler,
    ButtonCallback.ButtonHandler {

    // Bits: 0x1 loadingState, 0x2 detailState, 0x4 errorState, 0x8 view model, 0x10 everything
    var mDirtyFlags = -1L

    /**
     * These views are kept only by this class rather than passed to the base. Slots 2 and 4 are
     * the scroll views toggled for the loading and loaded states, slot 3 is the error MessageView,
     * and slots 24 and 25 are the mobile action views whose visibility the detail state controls.
     */
    val mboundView2: NestedScrollView
    val mboundView24: ImageView
    val mboundView25: TextView
    val mboundView3: MessageView
    val mboundView4: NestedScrollView

    /**
     * Each ClickCallback carries the id that onClick switches on, so the id given here must match
     * the branch meant for the view it is attached to in executeBindings. mCallbackButton reports
     * to onButtonClick instead.
     */
    val mCallback10: ClickCallback
    val mCallbackButton: ButtonCallback
    val mCallback13: ClickCallback
    val mCallback3: ClickCallback
    val mCallback2: ClickCallback
    val mCallback8: ClickCallback
    val mCallback11: ClickCallback
    val mCallback9: ClickCallback
    val mCallback12: ClickCallback
    val mCallback6: ClickCallback
    val mCallback7: ClickCallback
    val mCallback4: ClickCallback
    val mCallback5: ClickCallback

    /**
     * mapBindings fills an array of 66 slots, one past the highest index 65 used in sViewsWithIds.
     * The private constructor then casts those slots into typed fields.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 66, null, sViewsWithIds)
    )

    /**
     * Every field must be assigned in this block before invalidateAll at its end, because that
     * call requests the first rebind, and executeBindings reads all of them.
     */
    init {
        addressArea.tag = null
        address.tag = null
        telvaViaImageCard.tag = null
        cardSubText.tag = null
        cardText.tag = null
        companyNameArea.tag = null
        companyName.tag = null
        departmentName.tag = null
        emailArea.tag = null
        email.tag = null
        exchangeDate.tag = null
        exchangeDateDetail.tag = null
        fax.tag = null
        (bindings[0] as LinearLayout).tag = null
        mboundView2 = bindings[2] as NestedScrollView
        mboundView2.tag = null

        // The loading placeholder is an included layout; fail fast if one of its views is missing
        val loadingRoot = bindings[37]
        // A null slot skips the check entirely. A non-null slot that is not a ShimmerFrameLayout
        // fails with a ClassCastException on the cast below.
        if (loadingRoot != null) {
            val loadingView = loadingRoot as View
            loadingView as ShimmerFrameLayout
            // firstOrNull stops at the first id whose lookup returns null, so only that one is
            // reported even if several are missing.
            val missingId = intArrayOf(
                R.id.telvaViaImageLoading,
                R.id.divider1Loading,
                R.id.divider2Loading,
                R.id.label1Loading,
                R.id.label2Loading,
                R.id.label3Loading,
                R.id.label4Loading,
                R.id.label5Loading,
                R.id.label6Loading,
                R.id.memoLoading,
                R.id.memoTitleLoading,
                R.id.ownerNameLoading,
                R.id.tagTitleLoading,
                R.id.tagValue1Loading,
                R.id.tagValue2Loading,
                R.id.tagValue3Loading,
                R.id.tagValue4Loading,
                R.id.title1Loading,
                R.id.title2Loading,
                R.id.title3Loading,
                R.id.value1Loading,
                R.id.value2Loading,
                R.id.value3Loading,
                R.id.value4Loading,
                R.id.value5Loading,
                R.id.value6Loading
            ).firstOrNull { ViewLookup.findChildViewById(loadingView, it) == null }
            if (missingId != null) {
                // getResourceName turns the numeric id into its readable resource name for the
                // exception message.
                val resourceName = loadingView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }

        mboundView24 = bindings[24] as ImageView
        mboundView24.tag = null
        mboundView25 = bindings[25] as TextView
        mboundView25.tag = null
        mboundView3 = bindings[3] as MessageView
        mboundView3.tag = null
        mboundView4 = bindings[4] as NestedScrollView
        mboundView4.tag = null
        memoArea.tag = null
        memoSection.tag = null
        memo.tag = null
        memoUserName.tag = null
        mobileArea.tag = null
        mobile.tag = null
        personName.tag = null
        tagListLink.tag = null
        tagSection.tag = null
        tel1Area.tag = null
        tel1.tag = null
        tel2Area.tag = null
        tel2.tag = null
        titleName.tag = null
        toolbar.tag = null
        telvaViaNotice.tag = null
        urlArea.tag = null
        url.tag = null
        setRootTag(root)
        mCallback10 = ClickCallback(this, 10)
        mCallbackButton = ButtonCallback(this)
        mCallback13 = ClickCallback(this, 13)
        mCallback3 = ClickCallback(this, 3)
        mCallback2 = ClickCallback(this, 2)
        mCallback8 = ClickCallback(this, 8)
        mCallback11 = ClickCallback(this, 11)
        mCallback9 = ClickCallback(this, 9)
        mCallback12 = ClickCallback(this, 12)
        mCallback6 = ClickCallback(this, 6)
        mCallback7 = ClickCallback(this, 7)
        mCallback4 = ClickCallback(this, 4)
        mCallback5 = ClickCallback(this, 5)
        // Sets the dirty flags to 0x10 and requests a rebind, so every block in executeBindings
        // runs once, including the one-time listener setup.
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set. mDirtyFlags starts at -1 (every bit set), so a
     * binding counts as pending even before invalidateAll in init replaces that value with 0x10.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This replaces the flags rather than ORing into them. No work is lost, because 0x10 is part
     * of every mask tested in executeBindings, so every block runs on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only variable id 122 is accepted and routed to setAttendeeInfo. Any other id leaves the
     * binding unchanged and returns false. A non-null value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (122 == variableId) {
            setAttendeeInfo(variable as TelvaViaDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The field is stored before the dirty bit is set, so a rebind triggered by that bit reads the
     * new view model. Bit 0x8 is in all three state masks, so a new view model re-registers and
     * re-reads the loading, detail and error state. Listeners (0x10) are not reattached; that is
     * not needed, because the callbacks read attendeeInfo at tap time.
     */
    override fun setAttendeeInfo(attendeeInfo: TelvaViaDetailViewModel?) {
        this.attendeeInfo = attendeeInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(122)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
     * loading, 1 for detail and 2 for error. A return of true means a dirty bit was set; any other
     * id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingState(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeDetailState(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeErrorState(`object` as LiveData<*>?, fieldId)
            }

        }
        return false
    }

    // fieldId 0 stands for a change of the whole observed value
    private fun onChangeLoadingState(
        loadingState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only this case sets bit 0x1. Any other field id returns false and schedules nothing.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeDetailState(
        detailState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Follows the same pattern with bit 0x2, which reruns only the detail computation and the
        // text and visibility updates that depend on it.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeErrorState(
        errorState: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Follows the same pattern with bit 0x4, which reruns only the error block and the
        // MessageView text updates.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Dispatches on the callback id assigned in init. The view model is read at tap time, so a tap
     * before setAttendeeInfo does nothing. The bare returns inside let exit onClick itself, so
     * when the related items or the needed field is null, the tap ends without tracking or
     * emitting anything.
     */
    override fun onClick(callbackId: Int)
    {
        val viewModel = attendeeInfo
        when (callbackId) {
            5 -> { // telでバインドされているボタンの場合
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val tel = relatedItems.tel ?: return
                    // Tracking happens before callAfterTransition, so the event is recorded
                    // whether the call goes straight out or through number selection.
                    it.tracker.track(TelTapEvent(TelKind.TEL1))
                    callAfterTransition(it, relatedItems, tel, TelType.TEL1)
                }
            }
            11 -> { // 住所のボタンがタップされたときの処理
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val address = relatedItems.address ?: return
                    val postalCode = address.postalCode
                    val prefecture = address.prefecture
                    val city = address.city
                    val street = address.street
                    val building = address.building
                    val countryCode: TelvaViaCountryCode? = it.relatedItems?.countryCode
                    val localeSetting: LocaleSetting = it.localeSetting

                    // The postal code is formatted for the current locale only when present;
                    // otherwise the address formatter receives null in its place.
                    val postalCodeString: String? = when {
                        postalCode != null -> AddressFormatter.PostalCodeFormatter.format(postalCode, localeSetting)
                        else -> null
                    }
                    // A missing country code falls back to the overseas format, and JAPAN uses the
                    // Japanese format. Any other enum value throws NoWhenBranchMatchedException,
                    // which ends the tap.
                    val formattedAddressString: String? = when (countryCode) {
                        null -> AddressFormatter.formatOverseas(postalCodeString, prefecture, city, street,
                            building)
                        TelvaViaCountryCode.JAPAN -> AddressFormatter.formatJapanese(postalCodeString, prefecture, city, street,
                            building)
                        TelvaViaCountryCode.OVERSEAS -> AddressFormatter.formatOverseas(postalCodeString, prefecture, city, street,
                            building)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A null or blank formatted address copies nothing and records no event. Only
                    // a non-blank address is tracked and copied, with addressCopyResult passed to
                    // the clipboard helper.
                    val addressString = formattedAddressString.takeUnless { str -> str.isNullOrBlank() }
                    if (addressString != null && addressString.isNotBlank()) {
                        it.tracker.track(ActionEvent())
                        ClipboardUtil.copyText(addressString, it.addressCopyResult)
                    }
                }
            }
            6 -> { // telでバインドされているボタンの場合
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val secondTel = relatedItems.secondTel ?: return
                    it.tracker.track(TelTapEvent(TelKind.TEL2))
                    callAfterTransition(it, relatedItems, secondTel, TelType.TEL2)
                }
            }
            7 -> { // mobileでバインドされているボタンの場合
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val mobile = relatedItems.mobile ?: return
                    it.tracker.track(TelTapEvent(TelKind.MOBILE))
                    callAfterTransition(it, relatedItems, mobile, TelType.MOBILE)
                }
            }
            // Case 8 is wired to the image view in slot 24 and case 9 to the text view in slot 25.
            // Both copy the mobile number and subscribe a contact request. They differ only in the
            // tracked event and in the result object handed to the clipboard helper.
            8 -> {
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val mobile = relatedItems.mobile ?: return
                    it.tracker.track(TapEvent())
                    ClipboardUtil.copyText(mobile, it.mobileCopyResult)
                    it.subscribe(it.contactUseCase.createContactRequest(ContactType.EMAIL_SEND,
                            ObvaTec.createInstance(relatedItems)))
                }
            }
            9 -> {
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val mobile = relatedItems.mobile ?: return
                    it.tracker.track(TelvaViaActionEvent())
                    ClipboardUtil.copyText(mobile, it.mobileSmsCopyResult)
                    it.subscribe(it.contactUseCase.createContactRequest(ContactType.EMAIL_SEND,
                            ObvaTec.createInstance(relatedItems)))
                }
            }
            // The mail body is built from company, department, title and last name using a
            // localized template string with the locale setting. It is emitted together with the
            // address as one EmailRequest, and the contact request is subscribed after the event
            // is emitted.
            10 -> { // emailでバインドされているボタンの場合
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val email = relatedItems.email ?: return
                    it.tracker.track(EmailTapEvent())
                    val emailBody = EmailTemplateBuilder(relatedItems.companyName,
                            relatedItems.departmentName,
                            relatedItems.title,
                            relatedItems.lastName)
                            .build(it.resourceProvider.getString(R.string.person_detail_email_template_name_text),
                                    it.localeSetting)
                    it.emailEvent.i(Event(EmailRequest(email, emailBody)))
                    it.subscribe(it.contactUseCase.createContactRequest(ContactType.EMAIL_SEND,
                            ObvaTec.createInstance(relatedItems)))
                }
            }
            // Tapping the URL copies it through the clipboard helper; nothing is opened here.
            12 -> { // urlがタップされたときの処理
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val url = relatedItems.url ?: return
                    it.tracker.track(UrlTapEvent())
                    ClipboardUtil.copyText(url, it.urlCopyResult)
                }
            }
            // Wired to tagListLink. It opens the tag list for this card's id, with the display
            // text produced by Name's toString from the first and last name.
            13 -> {
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    it.tracker.track(CompanyActionEvent())
                    it.tagListEvent.i(Event(TagListOpenDto(relatedItems.id, Name(relatedItems.firstName, relatedItems.lastName).toString())))
                }
            }
            // The handler is attached in executeBindings through ClickAdapters.setOnClick together
            // with the companyClickable flag. When both company id and name are present, the
            // company screen is requested and tracked. If either one is null, companyMissingEvent
            // is emitted instead, and no analytics event is tracked.
            4 -> { // companyNameのボタンがタップされたときの処理
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    val companyId = relatedItems.companyId
                    val companyName = relatedItems.companyName
                    if (companyId != null && companyName != null) {
                        it.tracker.track(CompanyTapEvent())
                        it.openCompanyEvent.i(Event(OpenCompanyDto(companyId, companyName)))
                    } else {
                        it.companyMissingEvent.i(Event(Unit))
                    }
                }
            }
            // Wired to the card image. The whole related items object is handed to
            // showRelatedItemsEvent.
            2 -> {
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    it.tracker.track(MemoEvent())
                    it.showRelatedItemsEvent.i(Event(relatedItems))
                }
            }
            // A null memo is passed as an empty string, so the editor receives non-null text,
            // along with the owner as stored.
            3 -> { // memo編集ボタンがタップされたときの処理
                viewModel?.let {
                    val relatedItems = it.relatedItems ?: return
                    it.tracker.track(DetailScreenTapEvents())
                    val name = Name(relatedItems.firstName, relatedItems.lastName)
                    it.showMemoEditEvent.i(Event(OpenMemoDto(name, relatedItems.memo ?: "", relatedItems.owner)))
                }
            }
        }
    }

    /**
     * Wired to the MessageView button in executeBindings. With no view model set, the retry tap is
     * dropped.
     */
    override fun onButtonClick() {
        val viewModel = attendeeInfo
        if (viewModel != null) {
            viewModel.retryEvent.i(Event(Unit))
        }
    }

    /**
     * Shared by the tel1, tel2 and mobile taps. If the setting asks before calling, the raw number
     * and its TelType go out for selection. Otherwise, the number with settingsUseCase's prefix
     * added is emitted for an immediate call. In both cases an outbound call contact request is
     * subscribed at tap time, before any selection is made.
     */
    private fun callAfterTransition(
        viewModel: TelvaViaDetailViewModel,
        relatedItems: TelvaViaRelatedItems,
        phoneNumber: String,
        telType: TelType
    ) {
        viewModel.run {
            if(settingsUseCase.isAskBeforeCalling()) {
                phoneSelectionEvent.i(Event(
                        PhoneNumberSelection(phoneNumber, telType)
                ))
            } else {
                callEvent.i(Event(settingsUseCase.addPrefix(phoneNumber)))
            }
            subscribe(contactUseCase.createContactRequest(
                    ContactType.TEL_OUTBOUND,
                    ObvaTec.createInstance(relatedItems)
            ))
        }
    }

    /**
     * Copies and clears the dirty flags under the lock, then works from the copy, so changes
     * arriving during the pass set new bits for the next one. The masks are 0x19 for loading (0x1,
     * 0x8 or 0x10), 0x1a for detail (0x2, 0x8, 0x10), 0x1c for error (0x4, 0x8, 0x10), and 0x10
     * alone for listeners. For example, a detailState change sets 0x2: 0x2 AND 0x1a is nonzero but
     * 0x2 AND 0x19 is zero, so only the detail texts and visibilities are rewritten.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = attendeeInfo

        // Visibility values use 0 for shown and 8 for gone, the Android View constants. The
        // defaults never reach a view, because each value is computed and written under the same
        // mask.
        var messageViewVisibility = 0
        var loadingViewVisibility = 0
        var contentVisibility = 0

        var toolbarTitleValue: String? = null
        var toolbarSubtitleValue: String? = null
        var cardTextValue: String? = null
        var cardSubTextValue: String? = null
        var memoValue: String? = null
        var memoUserNameValue: String? = null
        var companyNameValue: String? = null
        // A field with no styled text yields colour 0, and that 0 is what setTextColor then
        // receives.
        var companyNameColor = 0
        var departmentNameValue: String? = null
        var titleNameValue: String? = null
        var personNameValue: String? = null
        var tel1Value: String? = null
        var tel1Color = 0
        var tel2Value: String? = null
        var tel2Color = 0
        var mobileValue: String? = null
        var mobileColor = 0
        var faxValue: String? = null
        var emailValue: String? = null
        var emailColor = 0
        var addressValue: String? = null
        var addressColor = 0
        var urlValue: String? = null
        var urlColor = 0
        var exchangeDateValue: String? = null
        var exchangeDateDetailValue: String? = null
        var companyClickable = false
        var memoSectionVisibility = 0
        var tagSectionVisibility = 0
        var telvaViaNoticeVisibility = 0
        var mobileActionVisibility = 0
        var mobileSubActionVisibility = 0

        var errorButton: String? = null
        var errorMessage: String? = null
        var errorTitle: String? = null

        if ((dirtyFlags and 0x19L) != 0L) {
            // loadingState
            val loadingState = viewModel?.loadingState
            // Registering under local id 0 ties later changes of this LiveData to
            // onChangeLoadingState. With no view model, null is registered, and all three
            // containers become gone.
            updateLiveDataRegistration(0, loadingState)
            val state = loadingState?.value
            // At most one of these flags can be true. A null or any other state hides the loading,
            // error and content views alike. For example, LOADING gives loading 0, error 8 and
            // content 8.
            val isFailure = state == LoadState.FAILURE
            val isLoading = state == LoadState.LOADING
            val isSuccess = state == LoadState.SUCCESS
            if ((dirtyFlags and 0x19L) != 0L) {
                dirtyFlags = dirtyFlags or if (isFailure) 1024L else 512L
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                dirtyFlags = dirtyFlags or if (isLoading) 1048576L else 524288L
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                dirtyFlags = dirtyFlags or if (isSuccess) 16384L else 8192L
            }
            messageViewVisibility = if (isFailure) 0 else 8
            loadingViewVisibility = if (isLoading) 0 else 8
            contentVisibility = if (isSuccess) 0 else 8
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // detailState
            val detailState = viewModel?.detailState
            updateLiveDataRegistration(1, detailState)
            // With no view model or no value yet, every text is null, every colour 0 and every
            // flag false, so the memo section, tag section, notice and mobile actions are hidden.
            val detail = detailState?.value

            toolbarTitleValue = detail?.toolbarTitle
            toolbarSubtitleValue = detail?.toolbarSubtitle
            cardTextValue = detail?.cardText
            cardSubTextValue = detail?.cardSubText
            memoValue = detail?.memo
            memoUserNameValue = detail?.memoUserName
            departmentNameValue = detail?.departmentName
            titleNameValue = detail?.titleName
            personNameValue = detail?.personName
            faxValue = detail?.fax
            exchangeDateValue = detail?.exchangeDate
            exchangeDateDetailValue = detail?.exchangeDateDetail
            // A false value here controls whether the company area gets an active click handler in
            // the update block below.
            companyClickable = detail?.isCompanyClickable ?: false
            val isMemoVisible = detail?.isMemoVisible ?: false
            val isTagVisible = detail?.isTagVisible ?: false
            val isTelvaViaNoticeVisible = detail?.isTelvaViaNoticeVisible ?: false
            val isMobileActionVisible = detail?.isMobileActionVisible ?: false
            val isMobileSubActionVisible = detail?.isMobileSubActionVisible ?: false

            if ((dirtyFlags and 0x1aL) != 0L) {
                dirtyFlags = dirtyFlags or if (isMobileActionVisible) 4096L else 2048L
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                dirtyFlags = dirtyFlags or if (isTelvaViaNoticeVisible) 64L else 32L
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                dirtyFlags = dirtyFlags or if (isMobileSubActionVisible) 65536L else 32768L
            }
            mobileActionVisibility = if (isMobileActionVisible) 0 else 8
            telvaViaNoticeVisibility = if (isTelvaViaNoticeVisible) 0 else 8
            mobileSubActionVisibility = if (isMobileSubActionVisible) 0 else 8
            if ((dirtyFlags and 0x1aL) != 0L) {
                dirtyFlags = dirtyFlags or if (isMemoVisible) 262144L else 131072L
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                dirtyFlags = dirtyFlags or if (isTagVisible) 256L else 128L
            }

            // Each contact field is a text and colour pair, and both halves are applied together
            // in the update block.
            val addressText = detail?.address
            addressValue = addressText?.text
            addressColor = addressText?.color ?: 0
            val emailText = detail?.email
            emailValue = emailText?.text
            emailColor = emailText?.color ?: 0
            val companyNameText = detail?.companyName
            companyNameValue = companyNameText?.text
            companyNameColor = companyNameText?.color ?: 0
            val urlText = detail?.url
            urlValue = urlText?.text
            urlColor = urlText?.color ?: 0
            val tel2Text = detail?.tel2
            tel2Value = tel2Text?.text
            tel2Color = tel2Text?.color ?: 0
            val mobileText = detail?.mobile
            mobileValue = mobileText?.text
            mobileColor = mobileText?.color ?: 0
            val tel1Text = detail?.tel1
            tel1Value = tel1Text?.text
            tel1Color = tel1Text?.color ?: 0

            memoSectionVisibility = if (isMemoVisible) 0 else 8
            tagSectionVisibility = if (isTagVisible) 0 else 8
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // errorState
            val errorState = viewModel?.errorState
            updateLiveDataRegistration(2, errorState)
            val error = errorState?.value
            // A null error leaves the title, message and button null, and those nulls are still
            // written to the MessageView whenever this block runs.
            if (error != null) {
                errorMessage = error.message
                errorTitle = error.title
                errorButton = error.button
            }
        }

        // Listeners are attached only on a full invalidation (0x10), which init triggers. The
        // callbacks are the same objects for the binding's lifetime, so a new view model needs no
        // reattachment.
        if ((dirtyFlags and 0x10L) != 0L) {
            addressArea.setOnClickListener(mCallback11)
            telvaViaImageCard.setOnClickListener(mCallback2)
            emailArea.setOnClickListener(mCallback10)
            mboundView24.setOnClickListener(mCallback8)
            mboundView25.setOnClickListener(mCallback9)
            mboundView3.setOnButtonClick(mCallbackButton)
            memoArea.setOnClickListener(mCallback3)
            mobileArea.setOnClickListener(mCallback7)
            tagListLink.setOnClickListener(mCallback13)
            tel1Area.setOnClickListener(mCallback5)
            tel2Area.setOnClickListener(mCallback6)
            urlArea.setOnClickListener(mCallback12)
        }
        // companyNameArea gets its click handler in this block, not the listener block, because
        // the handler depends on companyClickable from the detail state.
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextAdapters.setText(address, addressValue)
            address.setTextColor(addressColor)
            TextAdapters.setText(cardSubText, cardSubTextValue)
            TextAdapters.setText(cardText, cardTextValue)
            ClickAdapters.setOnClick(companyNameArea, mCallback4, companyClickable)
            TextAdapters.setText(companyName, companyNameValue)
            companyName.setTextColor(companyNameColor)
            TextAdapters.setText(departmentName, departmentNameValue)
            TextAdapters.setText(email, emailValue)
            email.setTextColor(emailColor)
            TextAdapters.setText(exchangeDate, exchangeDateValue)
            TextAdapters.setText(exchangeDateDetail, exchangeDateDetailValue)
            TextAdapters.setText(fax, faxValue)
            mboundView24.visibility = mobileActionVisibility
            mboundView25.visibility = mobileSubActionVisibility
            memoSection.visibility = memoSectionVisibility
            TextAdapters.setText(memo, memoValue)
            TextAdapters.setText(memoUserName, memoUserNameValue)
            TextAdapters.setText(mobile, mobileValue)
            mobile.setTextColor(mobileColor)
            TextAdapters.setText(personName, personNameValue)
            tagSection.visibility = tagSectionVisibility
            TextAdapters.setText(tel1, tel1Value)
            tel1.setTextColor(tel1Color)
            TextAdapters.setText(tel2, tel2Value)
            tel2.setTextColor(tel2Color)
            TextAdapters.setText(titleName, titleNameValue)
            toolbar.setSubtitle(toolbarSubtitleValue)
            toolbar.setTitle(toolbarTitleValue)
            telvaViaNotice.visibility = telvaViaNoticeVisibility
            TextAdapters.setText(url, urlValue)
            url.setTextColor(urlColor)
        }
        // Only the visibility of the three containers depends on the loading state; their contents
        // are written by the detail and error blocks.
        if ((dirtyFlags and 0x19L) != 0L) {
            mboundView2.visibility = loadingViewVisibility
            mboundView3.visibility = messageViewVisibility
            mboundView4.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            mboundView3.setButton(errorButton)
            mboundView3.setMessage(errorMessage)
            mboundView3.setTitle(errorTitle)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Each entry places a view id at a fixed slot of the bindings array, and these slots must
         * agree with the casts in the constructor. For example, R.id.tagsRecyclerView at 65 is the
         * RecyclerView passed to the base class, and R.id.telvaViaImageView at 38 is the
         * ImageView.
         */
        init {
            sViewsWithIds.put(R.id.telvaViaImageView, 38)
            sViewsWithIds.put(R.id.memoLabel, 39)
            sViewsWithIds.put(R.id.memoUserIcon, 40)
            sViewsWithIds.put(R.id.memoUserDepartment, 41)
            sViewsWithIds.put(R.id.memoBasicInfoDivider, 42)
            sViewsWithIds.put(R.id.basicInfoSectionLabel, 43)
            sViewsWithIds.put(R.id.companyNameLabel, 44)
            sViewsWithIds.put(R.id.department, 45)
            sViewsWithIds.put(R.id.departmentNameLabel, 46)
            sViewsWithIds.put(R.id.title, 47)
            sViewsWithIds.put(R.id.titleNameLabel, 48)
            sViewsWithIds.put(R.id.name, 49)
            sViewsWithIds.put(R.id.nameLabel, 50)
            sViewsWithIds.put(R.id.ContactInfoSectionLabel, 51)
            sViewsWithIds.put(R.id.tel1Label, 52)
            sViewsWithIds.put(R.id.tel2Label, 53)
            sViewsWithIds.put(R.id.mobileLabel, 54)
            sViewsWithIds.put(R.id.telActionsArea, 55)
            sViewsWithIds.put(R.id.fax, 56)
            sViewsWithIds.put(R.id.faxLabel, 57)
            sViewsWithIds.put(R.id.emailLabel, 58)
            sViewsWithIds.put(R.id.addressLabel, 59)
            sViewsWithIds.put(R.id.othersSectionLabel, 60)
            sViewsWithIds.put(R.id.urlLabel, 61)
            sViewsWithIds.put(R.id.exchangeDate, 62)
            sViewsWithIds.put(R.id.contactInfoTagDivider, 63)
            sViewsWithIds.put(R.id.tagLabel, 64)
            sViewsWithIds.put(R.id.tagsRecyclerView, 65)
        }
    }

}
