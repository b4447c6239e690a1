/*
 * Models a contact editor screen as four sealed states: idle, shown, error and finished. Each
 * state can be written to an Android Parcel and rebuilt from it. Every writeToParcel puts its
 * fields in a fixed order, and the matching Creator reads them back in exactly that order, so the
 * two must always change together. The shown, error and finished states delegate unsaved-change
 * checks to ContactViewStateDefaults, which picks a comparison rule by edit mode and reports
 * changes only for the shown state. Finished embeds a full shown snapshot, so its parcel reuses
 * the shown layout.
 */
package app.contact.viewstate

import android.os.Parcel
import android.os.Parcelable
import app.contact.ContactEditRequest
import app.contactedit.ValidationError
import com.welrerio.domain.entity.ContactCategoryGroup

/**
 * The when in ContactViewStateDefaults is used as an expression over this sealed type, so adding a
 * new state makes it fail to compile until the new state gets a branch.
 */
sealed interface ContactViewState : Parcelable {
    fun hasBeenFilledByGoogleCalendar(): Boolean
    fun hasUnsavedChanges(): Boolean

    object ContactViewIdle : ContactViewState {
        override fun hasBeenFilledByGoogleCalendar(): Boolean = false

        override fun hasUnsavedChanges(): Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The object has no state; only a placeholder value is written
            dest.writeInt(1)
        }

        /**
         * ContactViewIdleCreator reads back and discards the placeholder int, then returns the
         * same singleton, so the object's identity is kept across parceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactViewIdle> = ContactViewIdleCreator()
    }

    /**
     * Both the initial and the editing content are kept so that edits can be detected by comparing
     * them, not by tracking each change.
     */
    data class ContactViewShown(
        // General
        val isLoadingIndicatorShowing: Boolean,
        // Top
        val initialContactViewProperty: ContactEditContent,
        val editingContactViewProperty: ContactEditContent,
        val menuViewProperty: MenuViewProperty,
        val categoryGroups: List<ContactCategoryGroup>,
        // Bottom
        val editMode: ContactEditRequest,
        // select contact dialog
        val selectDialogViewProperty: MissedCallByTwilioNotificationModel,
        // Error dialog
        val validationError: Set<ValidationError>,
        val hasBeenFilledByGoogleCalendar: Boolean,
        val canCreateDraft: Boolean,
        val isFilerOrCameraOpened: Boolean,
        val isSendingContact: Boolean,
        val isPromotionForMultipleAttachmentsShown: Boolean,
    ) : ContactViewState {
        /**
         * The whole contents are compared with equals, so which differences count depends on
         * ContactEditContent's own equality.
         */
        fun hasEdits(): Boolean {
            return initialContactViewProperty != editingContactViewProperty
        }

        override fun hasBeenFilledByGoogleCalendar(): Boolean = hasBeenFilledByGoogleCalendar

        override fun hasUnsavedChanges(): Boolean = ContactViewStateDefaults.hasUnsavedChanges(this)

        override fun describeContents(): Int = 0

        /**
         * The write order here is the read order in ShownCreator. Booleans are written as ints,
         * for example true becomes 1 and false becomes 0, and the reader treats any nonzero value
         * as true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isLoadingIndicatorShowing) 1 else 0)
            // Each content writes itself in place, with no class marker, so the reader must call
            // ContactEditContent.CREATOR directly rather than readParcelable.
            initialContactViewProperty.writeToParcel(dest, flags)
            editingContactViewProperty.writeToParcel(dest, flags)
            dest.writeParcelable(menuViewProperty, flags)
            // The count comes first so the reader knows how many serialized groups follow. An
            // empty list writes only 0.
            dest.writeInt(categoryGroups.size)
            for (categoryGroup in categoryGroups) {
                dest.writeSerializable(categoryGroup)
            }
            dest.writeSerializable(editMode)
            dest.writeParcelable(selectDialogViewProperty, flags)
            // Validation errors are written by their enum names
            dest.writeInt(validationError.size)
            // The reader rebuilds these into a LinkedHashSet, so the iteration order used here is
            // the order restored.
            for (error in validationError) {
                dest.writeString(error.name)
            }
            dest.writeInt(if (hasBeenFilledByGoogleCalendar) 1 else 0)
            dest.writeInt(if (canCreateDraft) 1 else 0)
            dest.writeInt(if (isFilerOrCameraOpened) 1 else 0)
            dest.writeInt(if (isSendingContact) 1 else 0)
            dest.writeInt(if (isPromotionForMultipleAttachmentsShown) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactViewShown> = ShownCreator()
        }
    }

    data class Error(
        val isShowLoadingIndicator: Boolean,
        val editMode: ContactEditRequest,
        val menuViewProperty: MenuViewProperty,
        val hasBeenFilledByGoogleCalendar: Boolean,
    ) : ContactViewState {
        override fun hasBeenFilledByGoogleCalendar(): Boolean = hasBeenFilledByGoogleCalendar

        override fun hasUnsavedChanges(): Boolean = ContactViewStateDefaults.hasUnsavedChanges(this)

        override fun describeContents(): Int = 0

        /**
         * These four values are read back by ContactViewErrorCreator in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isShowLoadingIndicator) 1 else 0)
            dest.writeSerializable(editMode)
            dest.writeParcelable(menuViewProperty, flags)
            dest.writeInt(if (hasBeenFilledByGoogleCalendar) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ContactViewErrorCreator()
        }
    }

    /**
     * The finished state keeps its own flag beside the snapshot, and hasBeenFilledByGoogleCalendar
     * answers from that flag, not from the snapshot's.
     */
    data class Finished(
        val snapShotState: ContactViewShown,
        val hasBeenFilledByGoogleCalendar: Boolean,
    ) : ContactViewState {
        override fun hasBeenFilledByGoogleCalendar(): Boolean = hasBeenFilledByGoogleCalendar

        override fun hasUnsavedChanges(): Boolean = ContactViewStateDefaults.hasUnsavedChanges(this)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The snapshot is written in place, with no marker, ahead of the trailing flag, so
            // ContactViewFinishedCreator must read it first through ContactViewShown.CREATOR.
            snapShotState.writeToParcel(dest, flags)
            dest.writeInt(if (hasBeenFilledByGoogleCalendar) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Finished> = ContactViewFinishedCreator()
        }
    }

    object ContactViewStateDefaults {
        /**
         * For a blank new contact, any difference between initial and editing content counts as a
         * change. Draft and existing-contact edits always report unsaved changes, even when
         * nothing was modified. The three prefilled modes compare only six fields.
         */
        fun hasUnsavedChanges(viewState: ContactViewState): Boolean {
            return when (viewState) {
                is ContactViewShown -> when (viewState.editMode) {
                    is ContactEditRequest.NewBlank ->
                        viewState.hasEdits()
                    is ContactEditRequest.DraftEdit,
                    is ContactEditRequest.ExistingContactEdit,
                    -> true
                    is ContactEditRequest.NewFromObvaTec,
                    is ContactEditRequest.NewFromBizCards,
                    is ContactEditRequest.NewFromObvaTecSelection,
                    -> {
                        // For example, if title goes from "A" to "B", this returns true. If the
                        // only difference is in a field outside title, memo, start, end, location
                        // and attachments, it returns false, although hasEdits would return true.
                        val initial = viewState.initialContactViewProperty
                        val editing = viewState.editingContactViewProperty
                        // Only a subset of the fields counts as an edit in these modes
                        initial.title != editing.title ||
                            initial.memo != editing.memo ||
                            initial.startDateTime != editing.startDateTime ||
                            initial.endDateTime != editing.endDateTime ||
                            initial.location != editing.location ||
                            initial.attachments != editing.attachments
                    }
                }

                // These states never report unsaved changes, including Finished, even when its
                // snapshot holds edits.
                ContactViewIdle,
                is Error,
                is Finished,
                -> false
            }
        }
    }

    /**
     * The reads follow ContactViewShown.writeToParcel one for one. A mismatch in order or count
     * shifts every later read.
     */
    class ShownCreator : Parcelable.Creator<ContactViewShown> {
        override fun createFromParcel(source: Parcel): ContactViewShown {
            val isLoadingIndicatorShowing = source.readInt() != 0
            // This local extension only makes the two content reads read like the other reads. It
            // calls the content's CREATOR directly to match the marker-less write.
            fun Parcel.readContactEditContentProperty(): ContactEditContent {
                return ContactEditContent.CREATOR.createFromParcel(this)
            }

            val initialContactViewProperty: ContactEditContent = source.readContactEditContentProperty()
            val editingContactViewProperty: ContactEditContent = source.readContactEditContentProperty()
            // The class loader of ContactViewShown is passed so the parcelable can be found. The
            // cast throws if the parcel holds null here.
            val menuViewProperty = source.readParcelable<MenuViewProperty>(ContactViewShown::class.java.classLoader) as MenuViewProperty
            val categoriesSize = source.readInt()
            val categories = ArrayList<ContactCategoryGroup>(categoriesSize)
            repeat(categoriesSize) {
                categories.add(source.readSerializable() as ContactCategoryGroup)
            }
            val editMode = source.readSerializable() as ContactEditRequest
            val selectDialogViewProperty = source.readParcelable<MissedCallByTwilioNotificationModel>(ContactViewShown::class.java.classLoader) as MissedCallByTwilioNotificationModel
            val validationErrorSize = source.readInt()
            // The size hint comes from the written count. Entries keep their written order.
            val validationError = LinkedHashSet<ValidationError>(validationErrorSize)
            repeat(validationErrorSize) {
                // valueOf throws IllegalArgumentException when the written name matches no
                // constant of ValidationError.
                validationError.add(ValidationError.valueOf(source.readString() as String))
            }
            // Any nonzero int, not only 1, reads as true.
            val hasBeenFilledByGoogleCalendar = source.readInt() != 0
            val canCreateDraft = source.readInt() != 0
            val isFilerOrCameraOpened = source.readInt() != 0
            val isSendingContact = source.readInt() != 0
            val isPromotionForMultipleAttachmentsShown = source.readInt() != 0
            return ContactViewShown(
                isLoadingIndicatorShowing = isLoadingIndicatorShowing,
                initialContactViewProperty = initialContactViewProperty,
                editingContactViewProperty = editingContactViewProperty,
                menuViewProperty = menuViewProperty,
                categoryGroups = categories,
                editMode = editMode,
                selectDialogViewProperty = selectDialogViewProperty,
                validationError = validationError,
                hasBeenFilledByGoogleCalendar = hasBeenFilledByGoogleCalendar,
                canCreateDraft = canCreateDraft,
                isFilerOrCameraOpened = isFilerOrCameraOpened,
                isSendingContact = isSendingContact,
                isPromotionForMultipleAttachmentsShown = isPromotionForMultipleAttachmentsShown
            )
        }

        /**
         * Parcelable arrays are created empty here, with every slot null.
         */
        override fun newArray(size: Int): Array<out ContactViewShown?> {
            return arrayOfNulls(size)
        }
    }

    class ContactViewErrorCreator : Parcelable.Creator<Error> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so writing
         * them in parcel order here is what keeps the reads aligned.
         */
        override fun createFromParcel(source: Parcel): Error {
            return Error(
                isShowLoadingIndicator = source.readInt() != 0,
                editMode = source.readSerializable() as ContactEditRequest,
                menuViewProperty = source.readParcelable<MenuViewProperty>(Error::class.java.classLoader) as MenuViewProperty,
                hasBeenFilledByGoogleCalendar = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out Error?> {
            return arrayOfNulls(size)
        }
    }

    class ContactViewFinishedCreator : Parcelable.Creator<Finished> {
        override fun createFromParcel(source: Parcel): Finished {
            fun Parcel.readContactViewShown(): ContactViewShown {
                return ContactViewShown.CREATOR.createFromParcel(this)
            }

            // The snapshot argument comes first so it is read before the trailing flag, matching
            // Finished.writeToParcel.
            return Finished(
                snapShotState = source.readContactViewShown(),
                hasBeenFilledByGoogleCalendar = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out Finished?> {
            return arrayOfNulls(size)
        }
    }

    class ContactViewIdleCreator : Parcelable.Creator<ContactViewIdle> {
        override fun createFromParcel(source: Parcel): ContactViewIdle {
            // The placeholder is read only to advance the parcel position past what
            // ContactViewIdle wrote.
            source.readInt()
            return ContactViewIdle
        }

        override fun newArray(size: Int): Array<out ContactViewIdle?> {
            return arrayOfNulls(size)
        }
    }
}
