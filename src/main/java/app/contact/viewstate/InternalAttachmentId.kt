/*
 * Wraps a string id for an attachment, parceled as that one string.
 */
package app.contact.viewstate

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class InternalAttachmentId(
    val value: String
): Parcelable{

    /**
     * The no-argument constructor uses a random UUID string, so each call yields a different id.
     */
    constructor(): this(UUID.randomUUID().toString())

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(value)
    }

    object InternalAttachmentIdCreator : Parcelable.Creator<InternalAttachmentId>
    {
        override fun createFromParcel(parcel: Parcel): InternalAttachmentId
        {
            // Throws NullPointerException if the parcel holds a null string at this position.
            return InternalAttachmentId(
                value = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InternalAttachmentId?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = InternalAttachmentIdCreator
    }
}
