/*
 * Binds the LiveData fields of PersonDetailViewModel to a contact card (name, job title, two phone
 * rows, email, address, loading shimmer) and turns taps and long presses on that card into view
 * model events. Data flows in through dirtyFlags: setViewModel and onFieldChange set bits, and
 * executeBindings snapshots and clears them, then updates only the views whose masks match. Each
 * LiveData is registered under a local slot from 0 to 16, and a later change to it reports back
 * through onFieldChange with that slot. User input flows out through the OnClickCallback and
 * OnLongClickCallback fields, whose ids select branches in onClick and onLongClick. Those branches
 * track analytics, send events through the view model and log the contact. All reads and writes of
 * dirtyFlags happen under synchronized(this).
 */
package app.persondetail.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import app.analytics.event.AddressTapEvent
import app.analytics.event.CallEvent
import app.analytics.event.CallNumberType
import app.analytics.event.CopyEvent
import app.analytics.event.EmailTapEvent
import app.analytics.event.PersonItemType
import app.analytics.event.SmsTapEvent
import app.analytics.event.WhatsAppTapEvent
import app.databinding.callback.OnClickCallback
import app.databinding.callback.OnClickCallback.ClickHandler
import app.databinding.callback.OnLongClickCallback
import app.databinding.callback.OnLongClickCallback.ChangeListener
import com.welrerio.domain.constant.ContactType
import app.navigation2.AddressFormatter
import app.navigation2.EmailTemplateBuilder
import app.persondetail.ui.EmailRequest
import app.persondetail.ui.Event
import app.persondetail.ui.PersonDetailViewModel
import app.persondetail.ui.PhoneNumberSelection
import app.persondetail.ui.TelType
import app.toolbar.setVisible
import app.toolbar.setOnDebouncedClickListener
import app.util.EventSender
import com.welrerio.R

/**
 * The base class receives its views from the mapped bindings array by fixed index. Indices 14 and
 * 16 are filled through sViewsWithIds in the companion object, and the rest are views the layout
 * marks for binding. Changing either the layout or that table without changing these indices makes
 * the casts fail.
 */
class PersonDetailContactBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : LatestCompanyNewsSectionLoadedBinding(
    bindingComponent, root,
    bindings[12] as ConstraintLayout, bindings[13] as TextView, bindings[10] as ConstraintLayout,
    bindings[11] as TextView, bindings[2] as TextView, bindings[1] as ConstraintLayout,
    bindings[6] as ConstraintLayout, bindings[7] as TextView, bindings[3] as TextView,
    bindings[14] as View, bindings[4] as ConstraintLayout, bindings[5] as TextView,
    bindings[16] as ImageView), ClickHandler, ChangeListener {
    /**
     * Holds one bit per pending update. Bit 1 shl n belongs to LiveData slot n (0x1 up to
     * 0x10000), 0x20000 means a new view model and 0x40000 means a full invalidation, so 19 bits
     * in all. It starts at -1, with every bit set, until invalidateAll in init replaces it with
     * 0x40000.
     */
    var dirtyFlags = -1L
    /**
     * Kept here because the base constructor does not receive bindings[8]. This view carries the
     * WhatsApp tap and follows isEmailVisible for its visibility.
     */
    val iconView: ImageView
    /**
     * bindings[9], kept locally like iconView. It carries the SMS tap, and isUrlVisible decides
     * whether it is shown.
     */
    val hintText: TextView
    val addressClickListener: OnClickCallback
    val whatsAppClickListener: OnClickCallback
    val tel1ClickListener: OnClickCallback
    val addressLongClickListener: OnLongClickCallback
    val smsClickListener: OnClickCallback
    val emailClickListener: OnClickCallback
    val mobileClickListener: OnClickCallback
    val tel1LongClickListener: OnLongClickCallback
    val emailLongClickListener: OnLongClickCallback
    val mobileLongClickListener: OnLongClickCallback

    /**
     * Clears the tags that mapBindings used to find each bound view, then tags the root with this
     * binding through setRootTag.
     */
    init {
        this.addressArea.setTag(null)
        this.addressText.setTag(null)
        this.emailArea.setTag(null)
        this.emailText.setTag(null)
        this.nameText.setTag(null)
        this.contentArea.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        iconView = bindings[8] as ImageView
        iconView.setTag(null)
        hintText = bindings[9] as TextView
        hintText.setTag(null)
        this.mobileArea.setTag(null)
        this.mobileText.setTag(null)
        this.jobTitleText.setTag(null)
        this.tel1Area.setTag(null)
        this.tel1Text.setTag(null)
        setRootTag(root)
        // The second argument is the sourceId that comes back to this class. Ids 1, 3, 5, 6, 7 and
        // 9 match click branches in onClick, and ids 2, 4, 8 and 10 match long-click branches in
        // onLongClick. An id without a branch does nothing, or returns false for a long press.
        addressClickListener = OnClickCallback(this, 9)
        whatsAppClickListener = OnClickCallback(this, 5)
        tel1ClickListener = OnClickCallback(this, 1)
        addressLongClickListener = OnLongClickCallback(this, 10)
        smsClickListener = OnClickCallback(this, 6)
        emailClickListener = OnClickCallback(this, 7)
        mobileClickListener = OnClickCallback(this, 3)
        tel1LongClickListener = OnLongClickCallback(this, 2)
        emailLongClickListener = OnLongClickCallback(this, 8)
        mobileLongClickListener = OnLongClickCallback(this, 4)
        // Runs after every callback field is assigned, because the first binding pass attaches
        // these callbacks to views.
        invalidateAll()
    }

    /**
     * mapBindings walks root and fills an array of 22 slots (0 to 21). It uses sViewsWithIds to
     * place the views it finds by id, and the primary constructor then reads that array by index.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBindingAccess.mapBindings(
        bindingComponent, root, 22, null, sViewsWithIds)) {
    }
    /**
     * Replaces the flags with exactly 0x40000 rather than OR-ing it in. Every mask in
     * executeBindings includes that bit, so the next pass refreshes every view, and it is the only
     * bit that attaches the debounced click listeners.
     */
    override fun invalidateAll() {
        synchronized(this)
        {
            dirtyFlags = 0x40000
        }
        requestRebind()
    }
    /**
     * Any bit left set counts as pending. executeBindings resets the flags to 0, so this is false
     * right after a pass until a change or setViewModel sets a bit again.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            return if (dirtyFlags != 0L) true else false
        }
    }
    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration. Each
     * slot goes to a handler that ORs in bit 1 shl slot; for example, slot 5 (isLoading) sets
     * 0x20. Unknown slots return false, so no rebind is requested for them.
     */
    override fun onFieldChange(localFieldId: Int,
                               observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangePVmIsPhoneVisible(observable as LiveData<out Boolean>?, fieldId)
            }
            1 -> {
                return onChangePVmPhoneText(observable as LiveData<out String>?, fieldId)
            }
            2 -> {
                return onChangePVmIsFavorite(observable as LiveData<out Boolean>?, fieldId)
            }
            3 -> {
                return onChangePVmIsCopyVisible(observable as LiveData<out Boolean>?, fieldId)
            }
            4 -> {
                return onChangePVmJobTitleText(observable as LiveData<out String>?, fieldId)
            }
            5 -> {
                return onChangePVmIsLoading(observable as LiveData<out Boolean>?, fieldId)
            }
            6 -> {
                return onChangePVmIsEmailVisible(observable as LiveData<out Boolean>?, fieldId)
            }
            7 -> {
                return onChangePVmDepartmentText(observable as LiveData<out String>?, fieldId)
            }
            8 -> {
                return onChangePVmEmailText(observable as LiveData<out String>?, fieldId)
            }
            9 -> {
                return onChangePVmPhoneColorResId(observable as LiveData<out Int>?, fieldId)
            }
            10 -> {
                return onChangePVmMapColorResId(observable as LiveData<out Int>?, fieldId)
            }
            11 -> {
                return onChangePVmNameText(observable as LiveData<out String>?, fieldId)
            }
            12 -> {
                return onChangePVmMapText(observable as LiveData<out String>?, fieldId)
            }
            13 -> {
                return onChangePVmIsUrlVisible(observable as LiveData<out Boolean>?, fieldId)
            }
            14 -> {
                return onChangePVmColorResId(observable as LiveData<out Int>?, fieldId)
            }
            15 -> {
                return onChangePVmUrlColorResId(observable as LiveData<out Int>?, fieldId)
            }
            16 -> {
                return onChangePVmIsMapVisible(observable as LiveData<out Boolean>?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Each branch reads vm when the tap happens and does nothing if it is null. Analytics is
     * tracked before the person data is checked, so a tap is recorded even when no event is sent.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            9 -> {
                val pVm = vm
                if (pVm != null) {
                    // The address tap builds a one-line address from the person's parts and sends
                    // it to openMapEvent. Nothing is sent if the person, the address or the joined
                    // text is missing.
                    pVm.tracker.track(AddressTapEvent())
                    val person = pVm.person
                    if (person != null) {
                        val address = person.address
                        if (address != null) {
                            val postalCode = address.postalCode
                            val prefecture = address.prefecture
                            val city = address.city
                            val street = address.street
                            val building = address.building
                            val countryCode = pVm.person?.countryCode
                            val localeSetting = pVm.localeSetting
                            // The postal code is formatted for localeSetting only when it exists.
                            // Otherwise null goes to the address formatter in its place.
                            val formattedPostalCode: String? = if (postalCode != null) {
                                AddressFormatter.PostalCodeFormatter.format(postalCode, localeSetting)
                            } else {
                                null
                            }
                            // -1 when there is no country code, otherwise the branch index of the country code mapping
                            val layoutIndex = if (countryCode == null) {
                                -1
                            } else {
                                AddressFormatter.CountryCodeFormatMapping.`$SwitchMap$com$welrerio$domain$constant$TelvaViaCountryCode`[countryCode.ordinal]
                            }
                            // The mapping result -1 (no country code) and the result 2 both use
                            // format, while 1 uses formatAlternative. Any other value throws
                            // NoWhenBranchMatchedException, so every country code reached here
                            // needs an entry of 1 or 2.
                            val joinedAddress = when (layoutIndex) {
                                -1 -> AddressFormatter.format(formattedPostalCode, prefecture, city, street, building)
                                1 -> AddressFormatter.formatAlternative(formattedPostalCode, prefecture, city, street, building)
                                2 -> AddressFormatter.format(formattedPostalCode, prefecture, city, street, building)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            var formattedAddress: String? = joinedAddress
                            // A blank joined string is turned into null, so an address made only
                            // of empty parts sends no map event.
                            if (joinedAddress.isBlank()) {
                                formattedAddress = null
                            }
                            if (formattedAddress != null) {
                                var mapQuery: String? = null
                                if (!formattedAddress.isBlank()) {
                                    mapQuery = formattedAddress
                                }
                                if (mapQuery != null) {
                                    EventSender.send(mapQuery, pVm.openMapEvent)
                                }
                            }
                        }
                    }
                }
            }
            // For TEL1, when a prefix is enabled the view model gets a PhoneNumberSelection so the
            // user can choose how to dial. Otherwise the number converted by toCallNumber goes
            // straight to dialEvent.
            1 -> {
                val pVm = vm
                if (pVm != null) {
                    pVm.tracker.track(CallEvent(CallNumberType.TEL1))
                    val person = pVm.person
                    if (person != null) {
                        val tel = person.tel
                        if (tel != null) {
                            val callSettings = pVm.callSettingsRepository
                            if (callSettings.isPrefixEnabled()) {
                                pVm.phoneSelectionEvent.i(Event(PhoneNumberSelection(tel, TelType.TEL1)))
                            } else {
                                pVm.dialEvent.i(Event(callSettings.toCallNumber(tel)))
                            }
                        }
                    }
                    // Reads pVm.person again and logs a TELL contact whenever a person exists,
                    // even if tel was null and nothing was dialed.
                    val loggedPerson = pVm.person
                    if (loggedPerson != null) {
                        pVm.contactLogger.log(ContactType.TELL, loggedPerson)
                    }
                }
            }
            // WhatsApp uses the mobile number and, like SMS, logs the contact whenever a person
            // exists, whether or not a number was sent.
            5 -> {
                val pVm = vm
                if (pVm != null) {
                    pVm.tracker.track(WhatsAppTapEvent())
                    val person = pVm.person
                    if (person != null) {
                        val mobile = person.mobile
                        if (mobile != null) {
                            EventSender.send(mobile, pVm.openWhatsAppEvent)
                        }
                    }
                    val loggedPerson = pVm.person
                    if (loggedPerson != null) {
                        pVm.contactLogger.log(ContactType.WHATS_APP, loggedPerson)
                    }
                }
            }
            // SMS also opens with person.mobile, through sendSmsEvent, and logs as
            // ContactType.SMS.
            6 -> {
                val pVm = vm
                if (pVm != null) {
                    pVm.tracker.track(SmsTapEvent())
                    val person = pVm.person
                    if (person != null) {
                        val mobile = person.mobile
                        if (mobile != null) {
                            EventSender.send(mobile, pVm.sendSmsEvent)
                        }
                    }
                    val loggedPerson = pVm.person
                    if (loggedPerson != null) {
                        pVm.contactLogger.log(ContactType.SMS, loggedPerson)
                    }
                }
            }
            // The email body comes from EmailTemplateBuilder with the company, department, title
            // and last name, plus a localized template name string and localeSetting. Unlike the
            // call branches, the contact is logged only when an email address exists.
            7 -> {
                val pVm = vm
                if (pVm != null) {
                    pVm.tracker.track(EmailTapEvent())
                    val person = pVm.person
                    if (person != null) {
                        val email = person.email
                        if (email != null) {
                            val templateText = EmailTemplateBuilder(person.companyName, person.departmentName,
                                person.title, person.lastName)
                                .build(pVm.resourceProvider.getString(R.string.person_detail_email_template_name_text),
                                    pVm.localeSetting)
                            pVm.emailEvent.i(Event(EmailRequest(email, templateText)))
                            pVm.contactLogger.log(ContactType.EMAIL, person)
                        }
                    }
                }
            }
            // The mobile number follows the same prefix choice as TEL1 but with TelType.MOBILE. It
            // is logged as ContactType.TELL too, so the log does not separate TEL1 from mobile.
            3 -> {
                val pVm = vm
                if (pVm != null) {
                    pVm.tracker.track(CallEvent(CallNumberType.MOBILE))
                    val person = pVm.person
                    if (person != null) {
                        val mobile = person.mobile
                        if (mobile != null) {
                            val callSettings = pVm.callSettingsRepository
                            if (callSettings.isPrefixEnabled()) {
                                pVm.phoneSelectionEvent.i(Event(PhoneNumberSelection(mobile, TelType.MOBILE)))
                            } else {
                                pVm.dialEvent.i(Event(callSettings.toCallNumber(mobile)))
                            }
                        }
                    }
                    val loggedPerson = pVm.person
                    if (loggedPerson != null) {
                        pVm.contactLogger.log(ContactType.TELL, loggedPerson)
                    }
                }
            }
        }
    }

    /**
     * Each branch copies the current value of the LiveData shown in the matching row to
     * copyTextEvent after tracking a CopyEvent. It returns true, consuming the long press, only
     * when vm and that LiveData exist. Every other path falls through to false.
     */
    override fun onLongClick(sourceId: Int): Boolean {
        when (sourceId) {
            // mapText is the same LiveData that executeBindings writes into addressText.
            10 -> {
                val pVm = vm
                if (pVm != null) {
                    val mapText = pVm.mapText
                    if (mapText != null) {
                        val text = mapText.value as String
                        pVm.tracker.track(CopyEvent(PersonItemType.ADDRESS))
                        EventSender.send(text, pVm.copyTextEvent)
                        return true
                    }
                }
            }
            // departmentText is the LiveData bound to tel1Text, so this copies what the TEL1 row
            // shows.
            2 -> {
                val pVm = vm
                if (pVm != null) {
                    val departmentText = pVm.departmentText
                    if (departmentText != null) {
                        val text = departmentText.value as String
                        pVm.tracker.track(CopyEvent(PersonItemType.TEL1))
                        EventSender.send(text, pVm.copyTextEvent)
                        return true
                    }
                }
            }
            // phoneText is the LiveData bound to mobileText, so this copies what the mobile row
            // shows.
            4 -> {
                val pVm = vm
                if (pVm != null) {
                    val phoneText = pVm.phoneText
                    if (phoneText != null) {
                        val text = phoneText.value as String
                        pVm.tracker.track(CopyEvent(PersonItemType.MOBILE))
                        EventSender.send(text, pVm.copyTextEvent)
                        return true
                    }
                }
            }
            // emailText feeds the emailText view, so the copy is the visible email string.
            8 -> {
                val pVm = vm
                if (pVm != null) {
                    val emailText = pVm.emailText
                    if (emailText != null) {
                        val text = emailText.value as String
                        pVm.tracker.track(CopyEvent(PersonItemType.EMAIL))
                        EventSender.send(text, pVm.copyTextEvent)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Every onChange handler below reacts only to fieldId 0, the whole-value change a LiveData
     * reports, and sets its slot's bit under the lock. This one sets slot 7's bit, which mask
     * 393344 (0x60080) turns into a new tel1Text text.
     */
    private fun onChangePVmDepartmentText(PVmDepartmentText: LiveData<out String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }
    /**
     * Slot 14's bit. Mask 409600 (0x64000) turns it into a new text color for tel1Text.
     */
    private fun onChangePVmColorResId(PVmColorResId: LiveData<out Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }
    /**
     * Slot 3's bit. Mask 393224 enables or disables both click and long click on addressArea.
     */
    private fun onChangePVmIsCopyVisible(PVmIsCopyVisible: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    /**
     * Slot 5's bit. Mask 393248 switches between contentArea and shimmer.
     */
    private fun onChangePVmIsLoading(PVmIsLoading: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    /**
     * Slot 16's bit. Mask 458752 (0x70000) sets whether emailArea is clickable and long-clickable.
     */
    private fun onChangePVmIsMapVisible(PVmIsMapVisible: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }
    /**
     * Slot 12's bit. Mask 397312 (0x61000) rewrites addressText.
     */
    private fun onChangePVmMapText(PVmMapText: LiveData<out String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }
    /**
     * Slot 10's bit. Mask 394240 (0x60400) recolors addressText.
     */
    private fun onChangePVmMapColorResId(PVmMapColorResId: LiveData<out Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }
    /**
     * Slot 0's bit. Mask 393217 (0x60001) sets whether mobileArea is clickable and long-clickable.
     */
    private fun onChangePVmIsPhoneVisible(PVmIsPhoneVisible: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Slot 13's bit. Mask 401408 (0x62000) shows or hides hintText.
     */
    private fun onChangePVmIsUrlVisible(PVmIsUrlVisible: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }
    /**
     * Slot 2's bit. Mask 393220 sets whether tel1Area is clickable and long-clickable.
     */
    private fun onChangePVmIsFavorite(PVmIsFavorite: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Slot 11's bit. Mask 395264 (0x60800) rewrites nameText.
     */
    private fun onChangePVmNameText(PVmNameText: LiveData<out String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }
    /**
     * Slot 6's bit. Mask 393280 shows or hides iconView.
     */
    private fun onChangePVmIsEmailVisible(PVmIsEmailVisible: LiveData<out Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    /**
     * Slot 1's bit. Mask 393218 rewrites mobileText.
     */
    private fun onChangePVmPhoneText(PVmPhoneText: LiveData<out String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Slot 4's bit. Mask 393232 rewrites jobTitleText.
     */
    private fun onChangePVmJobTitleText(PVmJobTitleText: LiveData<out String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    /**
     * Slot 15's bit. Mask 425984 (0x68000) recolors emailText.
     */
    private fun onChangePVmUrlColorResId(PVmUrlColorResId: LiveData<out Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }
    /**
     * Slot 8's bit. Mask 393472 (0x60100) rewrites emailText.
     */
    private fun onChangePVmEmailText(PVmEmailText: LiveData<out String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }
    /**
     * Slot 9's bit. Mask 393728 (0x60200) recolors mobileText.
     */
    private fun onChangePVmPhoneColorResId(PVmPhoneColorResId: LiveData<out Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }
    /**
     * Only variable id 122 is accepted, and it goes to setViewModel. Any other id returns false,
     * telling the caller this layout has no such variable; a null view model is accepted.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
          122 -> {
            setViewModel(variable as PersonDetailViewModel?)
          }
          else -> {
            return false
          }
        }
        return true
    }

    /**
     * Sets 0x20000, a bit that every data mask includes. The next pass therefore reads each
     * LiveData from the new view model and registers it in its slot again. With a null view model
     * each slot is registered with null, and the values fall back to false, 0 or null.
     */
    override fun setViewModel( viewModel: PersonDetailViewModel?) {
        vm = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20000L
        }
        notifyPropertyChanged(122)
        super.requestRebind()
    }

    /**
     * Starts every value at its empty default (false, 0 or null) so that a null view model or
     * LiveData still binds something.
     */
    override fun executeBindings() {
        var pVmIsPhoneVisible = false
        var pVmPhoneText : String? = null
        var pVmIsFavorite = false
        var pVmJobTitleText : String? = null
        var loadingVal = false
        var isEmailVisible = false
        var pVmDepartmentText : String? = null
        var pVmIsCopyVisible = false
        var pVmEmailText : String? = null
        var pVmPhoneColorResId = 0
        var pVmMapColorResId = 0
        var pVmNameText : String? = null
        var pVmMapText : String? = null
        var pVmIsUrlVisible = false
        var pVmColorResId = 0
        var pVmUrlColorResId = 0
        var pVmIsMapVisible = false

        var isUrlVisibleData: LiveData<out Boolean>? = null
        var isEmailVisibleData: LiveData<out Boolean>? = null
        var isPhoneVisibleData: LiveData<out Boolean>? = null
        var phoneTextData: LiveData<out String>? = null
        var isMapVisibleData: LiveData<out Boolean>? = null
        var isFavoriteData: LiveData<out Boolean>? = null
        var departmentTextData: LiveData<out String>? = null
        var isCopyVisibleData: LiveData<out Boolean>? = null
        var emailTextData: LiveData<out String>? = null
        var phoneColorResIdData: LiveData<out Int>? = null
        var mapColorResIdData: LiveData<out Int>? = null
        var nameTextData: LiveData<out String>? = null
        var mapTextData: LiveData<out String>? = null
        var jobTitleTextData: LiveData<out String>? = null
        var colorResIdData: LiveData<out Int>? = null
        var urlColorResIdData: LiveData<out Int>? = null
        var isLoadingData: LiveData<out Boolean>? = null
        var observePVmIsMapVisible = 0L
        // Copies the flags and clears them while holding the lock, so a change that arrives during
        // this pass sets a fresh bit and asks for another rebind rather than being lost.
        synchronized(this) {
            val dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
            observePVmIsMapVisible = dirtyFlags
        }
        val pVm = vm
        // 524287 is 0x7FFFF, all 19 bits, so the LiveData reads below are skipped only when
        // nothing at all is pending.
        if ((observePVmIsMapVisible and 524287) != 0L) {


            // Each mask is 0x60000 (full invalidation or new view model) plus one slot bit. For
            // example, 393217 = 0x40000 | 0x20000 | 0x1, so isPhoneVisible is re-read on either of
            // those events or on its own change.
            if ((observePVmIsMapVisible and 393217) != 0L) {
                if (pVm != null) {
                    isPhoneVisibleData = pVm.isPhoneVisible
                }
                // Registers the LiveData under slot 0 so its later changes come back through
                // onFieldChange(0, ...). Passing null drops whatever was observed in that slot
                // before.
                updateLiveDataRegistration(0, isPhoneVisibleData)
                // safeUnbox turns a missing LiveData or null value into false.
                pVmIsPhoneVisible = ViewDataBinding.safeUnbox(isPhoneVisibleData?.value)
            }
            if ((observePVmIsMapVisible and 393218) != 0L) {
                if (pVm != null) {
                    phoneTextData = pVm.phoneText
                }
                updateLiveDataRegistration(1, phoneTextData)
                if (phoneTextData != null) {
                    // Text values stay null when the LiveData is null, and a null text makes the
                    // TextView empty when set.
                    pVmPhoneText = phoneTextData.value
                }
            }
            if ((observePVmIsMapVisible and 393220) != 0L) {
                if (pVm != null) {
                    isFavoriteData = pVm.isFavorite
                }
                updateLiveDataRegistration(2, isFavoriteData)
                pVmIsFavorite = ViewDataBinding.safeUnbox(isFavoriteData?.value)
            }
            if ((observePVmIsMapVisible and 393224) != 0L) {
                if (pVm != null) {
                    isCopyVisibleData = pVm.isCopyVisible
                }
                updateLiveDataRegistration(3, isCopyVisibleData)
                pVmIsCopyVisible = ViewDataBinding.safeUnbox(isCopyVisibleData?.value)
            }
            if ((observePVmIsMapVisible and 393232) != 0L) {
                if (pVm != null) {
                    jobTitleTextData = pVm.jobTitleText
                }
                updateLiveDataRegistration(4, jobTitleTextData)
                if (jobTitleTextData != null) {
                    pVmJobTitleText = jobTitleTextData.value
                }
            }
            if ((observePVmIsMapVisible and 393248) != 0L) {
                if (pVm != null) {
                    isLoadingData = pVm.isLoading
                }
                updateLiveDataRegistration(5, isLoadingData)
                loadingVal = ViewDataBinding.safeUnbox(isLoadingData?.value)
            }
            if ((observePVmIsMapVisible and 393280) != 0L) {
                if (pVm != null) {
                    isEmailVisibleData = pVm.isEmailVisible
                }
                updateLiveDataRegistration(6, isEmailVisibleData)
                isEmailVisible = ViewDataBinding.safeUnbox(isEmailVisibleData?.value)
            }
            if ((observePVmIsMapVisible and 393344) != 0L) {
                if (pVm != null) {
                    departmentTextData = pVm.departmentText
                }
                updateLiveDataRegistration(7, departmentTextData)
                if (departmentTextData != null) {
                    pVmDepartmentText = departmentTextData.value
                }
            }
            if ((observePVmIsMapVisible and 393472) != 0L) {
                if (pVm != null) {
                    emailTextData = pVm.emailText
                }
                updateLiveDataRegistration(8, emailTextData)
                if (emailTextData != null) {
                    pVmEmailText = emailTextData.value
                }
            }
            if ((observePVmIsMapVisible and 393728) != 0L) {
                if (pVm != null) {
                    phoneColorResIdData = pVm.phoneColorResId
                }
                updateLiveDataRegistration(9, phoneColorResIdData)
                // safeUnbox gives 0 for an absent color value, so the text color is set to 0.
                pVmPhoneColorResId = ViewDataBinding.safeUnbox(phoneColorResIdData?.value)
            }
            if ((observePVmIsMapVisible and 394240) != 0L) {
                if (pVm != null) {
                    mapColorResIdData = pVm.mapColorResId
                }
                updateLiveDataRegistration(10, mapColorResIdData)
                pVmMapColorResId = ViewDataBinding.safeUnbox(mapColorResIdData?.value)
            }
            if ((observePVmIsMapVisible and 395264) != 0L) {
                if (pVm != null) {
                    nameTextData = pVm.nameText
                }
                updateLiveDataRegistration(11, nameTextData)
                if (nameTextData != null) {
                    pVmNameText = nameTextData.value
                }
            }
            if ((observePVmIsMapVisible and 397312) != 0L) {
                if (pVm != null) {
                    mapTextData = pVm.mapText
                }
                updateLiveDataRegistration(12, mapTextData)
                if (mapTextData != null) {
                    pVmMapText = mapTextData.value
                }
            }
            if ((observePVmIsMapVisible and 401408) != 0L) {
                if (pVm != null) {
                    isUrlVisibleData = pVm.isUrlVisible
                }
                updateLiveDataRegistration(13, isUrlVisibleData)
                pVmIsUrlVisible = ViewDataBinding.safeUnbox(isUrlVisibleData?.value)
            }
            if ((observePVmIsMapVisible and 409600) != 0L) {
                if (pVm != null) {
                    colorResIdData = pVm.colorResId
                }
                updateLiveDataRegistration(14, colorResIdData)
                pVmColorResId = ViewDataBinding.safeUnbox(colorResIdData?.value)
            }
            if ((observePVmIsMapVisible and 425984) != 0L) {
                if (pVm != null) {
                    urlColorResIdData = pVm.urlColorResId
                }
                updateLiveDataRegistration(15, urlColorResIdData)
                pVmUrlColorResId = ViewDataBinding.safeUnbox(urlColorResIdData?.value)
            }
            if ((observePVmIsMapVisible and 458752) != 0L) {
                if (pVm != null) {
                    isMapVisibleData = pVm.isMapVisible
                }
                updateLiveDataRegistration(16, isMapVisibleData)
                pVmIsMapVisible = ViewDataBinding.safeUnbox(isMapVisibleData?.value)
            }
        }
        // setOnClick and setOnLongClick attach the listener and set clickable and long-clickable
        // from pVmIsCopyVisible, so hiding the copy option also stops taps on addressArea.
        if ((observePVmIsMapVisible and 393224) != 0L) {
            ViewBindingAdapter.setOnClick(this.addressArea, this.addressClickListener, pVmIsCopyVisible)
            ViewBindingAdapter.setOnLongClick(this.addressArea, this.addressLongClickListener, pVmIsCopyVisible)
        }
        if ((observePVmIsMapVisible and 397312) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, pVmMapText)
        }
        if ((observePVmIsMapVisible and 394240) != 0L) {
            this.addressText.setTextColor(pVmMapColorResId)
        }
        if ((observePVmIsMapVisible and 458752) != 0L) {
            // emailArea takes its clickability from isMapVisible. Its click listener is attached
            // separately, in the full-invalidation block below.
            this.emailArea.setClickable(pVmIsMapVisible)
            ViewBindingAdapter.setOnLongClick(this.emailArea, this.emailLongClickListener, pVmIsMapVisible)
        }
        // 262144 is 0x40000 alone, so the debounced listeners are attached only after
        // invalidateAll, not when the view model or a LiveData changes.
        if ((observePVmIsMapVisible and 262144) != 0L) {
            setOnDebouncedClickListener(this.emailArea, this.emailClickListener)
            setOnDebouncedClickListener(this.iconView, this.whatsAppClickListener)
            setOnDebouncedClickListener(this.hintText, this.smsClickListener)
            setOnDebouncedClickListener(this.mobileArea, this.mobileClickListener)
            setOnDebouncedClickListener(this.tel1Area, this.tel1ClickListener)
        }
        if ((observePVmIsMapVisible and 393472) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, pVmEmailText)
        }
        if ((observePVmIsMapVisible and 425984) != 0L) {
            this.emailText.setTextColor(pVmUrlColorResId)
        }
        if ((observePVmIsMapVisible and 395264) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, pVmNameText)
        }
        if ((observePVmIsMapVisible and 393248) != 0L) {
            // The content is hidden and the shimmer shown while loading
            this.contentArea.setVisibility(if (loadingVal) 8 else 0)
            this.shimmer.setVisibility(if (loadingVal) 0 else 8)
        }
        if ((observePVmIsMapVisible and 393280) != 0L) {
            // iconView, which carries the WhatsApp tap, is shown only while isEmailVisible is
            // true.
            this.iconView.setVisibility(if (isEmailVisible) View.VISIBLE else View.GONE)
        }
        if ((observePVmIsMapVisible and 401408) != 0L) {
            // hintText, which carries the SMS tap, is shown only while isUrlVisible is true.
            this.hintText.setVisibility(if (pVmIsUrlVisible) View.VISIBLE else View.GONE)
        }
        if ((observePVmIsMapVisible and 393217) != 0L) {
            // mobileArea takes its clickability and long-press copy from isPhoneVisible.
            this.mobileArea.setClickable(pVmIsPhoneVisible)
            ViewBindingAdapter.setOnLongClick(this.mobileArea, this.mobileLongClickListener, pVmIsPhoneVisible)
        }
        if ((observePVmIsMapVisible and 393218) != 0L) {
            TextViewBindingAdapter.setText(this.mobileText, pVmPhoneText)
        }
        if ((observePVmIsMapVisible and 393728) != 0L) {
            this.mobileText.setTextColor(pVmPhoneColorResId)
        }
        if ((observePVmIsMapVisible and 393232) != 0L) {
            TextViewBindingAdapter.setText(this.jobTitleText, pVmJobTitleText)
        }
        if ((observePVmIsMapVisible and 393220) != 0L) {
            // tel1Area takes its clickability and long-press copy from isFavorite.
            this.tel1Area.setClickable(pVmIsFavorite)
            ViewBindingAdapter.setOnLongClick(this.tel1Area, this.tel1LongClickListener, pVmIsFavorite)
        }
        if ((observePVmIsMapVisible and 393344) != 0L) {
            // tel1Text shows departmentText, which is also the value the TEL1 long press copies.
            TextViewBindingAdapter.setText(this.tel1Text, pVmDepartmentText)
        }
        if ((observePVmIsMapVisible and 409600) != 0L) {
            this.tel1Text.setTextColor(pVmColorResId)
        }
    }

    /**
     * sViewsWithIds tells mapBindings which slot of the 22-slot bindings array holds each view
     * found by id. Slots 14 and 16 (shimmer and userIcon) are passed to the base class; slots 15
     * and 17 to 21 are filled but not read in this class.
     */
    companion object {

        val sViewsWithIds: SparseIntArray? = SparseIntArray()
        init {
            sViewsWithIds!!.put(R.id.shimmer, 14)
            sViewsWithIds.put(R.id.latestPersonInfoTitle, 15)
            sViewsWithIds.put(R.id.userIcon, 16)
            sViewsWithIds.put(R.id.tel1Label, 17)
            sViewsWithIds.put(R.id.mobileLabel, 18)
            sViewsWithIds.put(R.id.telActionsArea, 19)
            sViewsWithIds.put(R.id.emailLabel, 20)
            sViewsWithIds.put(R.id.addressLabel, 21)
        }
    }
}
