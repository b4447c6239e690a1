/*
 * Models which edit menu is shown and what its actions allow, as a sealed set of Parcelable
 * states. Each state writes its booleans as ints, 1 for true and 0 for false. Its own creator
 * reads them back in the same order, treating any non-zero int as true. The parcel body carries no
 * tag naming the subtype, so reading back depends on the concrete class's CREATOR, as
 * Parcel.writeParcelable and readParcelable supply by recording the class name.
 */
package app.contact.viewstate

import android.os.Parcel
import android.os.Parcelable

sealed interface EditMenuState : Parcelable {

    object EditMenuHidden : EditMenuState {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int so the hidden state still has a body; createFromParcel
            // reads and discards it, keeping the parcel position in step.
            dest.writeInt(1)
        }

        object EditMenuHiddenCreator : Parcelable.Creator<EditMenuHidden> {

            override fun createFromParcel(parcel: Parcel): EditMenuHidden {
                parcel.readInt()
                return EditMenuHidden
            }

            override fun newArray(size: Int): Array<EditMenuHidden?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR = EditMenuHiddenCreator
    }

    data class EditMenuShown(
        val canSave: Boolean
    ) : EditMenuState {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (canSave) 1 else 0)
        }

        object EditMenuShownCreator : Parcelable.Creator<EditMenuShown> {

            override fun createFromParcel(parcel: Parcel): EditMenuShown {
                return EditMenuShown(
                    canSave = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EditMenuShown?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = EditMenuShownCreator
        }
    }

    data class EditDraftMenuShown(
        val canSave: Boolean,
        val canSaveDraft: Boolean,
        val canDeleteDraft: Boolean
    ) : EditMenuState {

        /**
         * Returns a new state with only canSave replaced; the two draft flags are kept.
         */
        fun withCanSave(canSave: Boolean): EditDraftMenuShown {
            return EditDraftMenuShown(
                canSave = canSave,
                canSaveDraft = canSaveDraft,
                canDeleteDraft = canDeleteDraft
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order is canSave, canSaveDraft, canDeleteDraft, and the creator must read in that
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (canSave) 1 else 0)
            dest.writeInt(if (canSaveDraft) 1 else 0)
            dest.writeInt(if (canDeleteDraft) 1 else 0)
        }

        object EditDraftMenuShownCreator : Parcelable.Creator<EditDraftMenuShown> {

            override fun createFromParcel(parcel: Parcel): EditDraftMenuShown {
                // Named arguments are evaluated in the order written, so the three reads happen in
                // the same order as the writes.
                return EditDraftMenuShown(
                    canSave = parcel.readInt() != 0,
                    canSaveDraft = parcel.readInt() != 0,
                    canDeleteDraft = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EditDraftMenuShown?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = EditDraftMenuShownCreator
        }
    }

    data class NewMenuShown(
        val canSave: Boolean,
        val canCreateDraft: Boolean
    ) : EditMenuState {

        /**
         * Keeps canCreateDraft and replaces only canSave.
         */
        fun withCanSave(canSave: Boolean): NewMenuShown {
            return NewMenuShown(
                canSave = canSave,
                canCreateDraft = canCreateDraft
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (canSave) 1 else 0)
            dest.writeInt(if (canCreateDraft) 1 else 0)
        }

        object NewMenuShownCreator : Parcelable.Creator<NewMenuShown> {

            override fun createFromParcel(parcel: Parcel): NewMenuShown {
                return NewMenuShown(
                    canSave = parcel.readInt() != 0,
                    canCreateDraft = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NewMenuShown?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = NewMenuShownCreator
        }
    }
}
