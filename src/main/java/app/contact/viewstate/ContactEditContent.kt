/*
 * Holds a contact's editable fields as a Parcelable value and converts them to and from
 * EditingContact. fromEditingContact merges separate date and time parts into single Dates and
 * resolves each category group to one choice. toEditingContact splits the Dates back into date and
 * time parts and flattens the choices into category ids. writeToParcel and createFromParcel
 * flatten the fields by hand, each list prefixed by its size, and must keep exactly the same
 * order.
 */
package app.contact.viewstate

import android.os.Parcel
import android.os.Parcelable
import app.model.company.EditingContact
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactCategoryGroup
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class ContactEditContent(
    val id: String,
    val type: ContactType,
    val startDateTime: Date,
    val endDateTime: Date,
    val internalAttendees: List<InternalAttendee>,
    val externalAttendees: List<ObvaTec>,
    val title: String,
    val location: String,
    val memo: String,
    val categoryGroups: List<CategoryGroupSelection>,
    val attachments : List<AttachmentViewProperty>
) : Parcelable {


    /**
     * True when at least one attachment has a non-empty invalidFileCauses list; false when there
     * are no attachments.
     */
    fun hasNonEmptyAttachmentItems(): Boolean {
         return attachments.any { it.invalidFileCauses.isNotEmpty()}
    }

    /**
     * True when any attachment has isShownIndicator set.
     */
    fun hasFlaggedAttachment(): Boolean{
        return attachments.any { it.isShownIndicator }
    }

    override fun toString(): String {
        return "EditingContactViewProperty(id=$id, startDateTime=$startDateTime, endDateTime=$endDateTime, " +
            "type=$type, internalAttendees=$internalAttendees, externalAttendees=$externalAttendees, " +
            "title=$title, location=$location, memo=$memo, categoryGroups=$categoryGroups, attachments=$attachments)"
    }

    object EditingContactMapper {
        /**
         * Every group in categoryGroups appears in the result, in the same order. A group whose
         * categories match two or more of the contact's categoryIds gets NoCategory, just like a
         * group with no match, because singleOrNull returns null in both cases.
         */
        fun fromEditingContact(
            editingContact: EditingContact,
            categoryGroups: List<ContactCategoryGroup>
        ): ContactEditContent {
            val startDateTime = EditingContact.EditingContactFactory.toApiDateTime(
                date = editingContact.startDate,
                time = editingContact.startTime
            )
            val endDateTime = EditingContact.EditingContactFactory.toApiDateTime(
                date = editingContact.endDate,
                time = editingContact.endTime
            )
            return ContactEditContent(
                id = editingContact.id,
                type = editingContact.type,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                internalAttendees = editingContact.internalAttendees,
                externalAttendees = editingContact.externalAttendees,
                title = editingContact.title,
                location = editingContact.location,
                memo = editingContact.memo,
                attachments = editingContact.attachments.map{
                    // Each stored attachment becomes an Uploaded entry with its id value and file
                    // name, paired with a freshly generated InternalAttachmentId, so mapping the
                    // same contact twice gives different internal ids.
                    AttachmentViewProperty(false, emptyList(), Attachment.Uploaded(attachmentId = it.attachmentId.value, fileName = it.fileName), InternalAttachmentId())
                },
                categoryGroups = categoryGroups.map { categoryGroup ->
                    CategoryGroupSelection(
                        groupId = categoryGroup.id,
                        groupName = categoryGroup.name,
                        // a group counts as selected only when exactly one of its categories matches
                        selectedCategory = categoryGroup.categories
                            .filter { category ->
                                category.id in editingContact.categoryIds
                            }
                            .singleOrNull()
                            ?.let { category ->
                                CategoryGroupSelection.SelectedCategory.CategoryChoice(
                                    id = category.id,
                                    name = category.name
                                )
                            }
                            ?: CategoryGroupSelection.SelectedCategory.NoCategory
                    )
                }
            )
        }
    }

    /**
     * Each stored Date feeds two ApiDate parts from the same instant, one typed Date and one
     * TimeWithZone. Groups with a CategoryChoice contribute their id and NoCategory groups
     * contribute nothing. For example, groups [X chosen, Y none, Z chosen] give [X.id, Z.id].
     */
    fun toEditingContact(): EditingContact {
        return EditingContact(
            id = id,
            _startDate = ApiDate(startDateTime, DateType.Date),
            _startTime = ApiDate(startDateTime, DateType.TimeWithZone),
            _endDate = ApiDate(endDateTime, DateType.Date),
            _endTime = ApiDate(endDateTime, DateType.TimeWithZone),
            type = type,
            internalAttendees = internalAttendees,
            externalAttendees = externalAttendees,
            title = title,
            location = location,
            memo = memo,
            categoryIds = categoryGroups.mapNotNull { group ->
                when (val choice = group.selectedCategory) {
                    is CategoryGroupSelection.SelectedCategory.CategoryChoice ->
                        choice.id
                    CategoryGroupSelection.SelectedCategory.NoCategory ->
                        null
                }
            },
            attachments = attachments.mapNotNull { it.attachment }.filterIsInstance<Attachment.Uploaded>()
                .map {
                    // Only Uploaded attachments are kept. Entries whose attachment is null or of
                    // another Attachment type are dropped, and the InternalAttachmentId is not
                    // carried over.
                    Contact.Attachment(_attachmentId = it.attachmentId, fileName = it.fileName)
                }
        )
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, start, end, type, both attendee lists, title, location, memo, then the category
     * and attachment lists. This differs from constructor order, and createFromParcel must read in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(startDateTime)
        dest.writeSerializable(endDateTime)
        // The enum is stored by name, so reading it back needs a ContactType constant with the
        // same name.
        dest.writeString(type.name)
        dest.writeInt(internalAttendees.size)
        for (item in internalAttendees) {
            dest.writeSerializable(item)
        }
        dest.writeInt(externalAttendees.size)
        for (item in externalAttendees) {
            dest.writeSerializable(item)
        }
        dest.writeString(title)
        dest.writeString(location)
        dest.writeString(memo)
        dest.writeInt(categoryGroups.size)
        for (item in categoryGroups) {
            // Nested items write only their own fields, with no class name, so the reader must
            // call the matching creator directly.
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(attachments.size)
        for(item in attachments){
            item.writeToParcel(dest, flags)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * where Android's Parcel machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<ContactEditContent> {
        override fun createFromParcel(parcel: Parcel): ContactEditContent {
            val id = parcel.readString()
            val startDateTime = parcel.readSerializable() as Date
            val endDateTime = parcel.readSerializable() as Date
            // Throws if the stored name is null or matches no ContactType constant.
            val type = ContactType.valueOf(parcel.readString()!!)
            // Reads the size first, then runs the initializer that many times in index order,
            // consuming one serialized attendee per call.
            val internalAttendees = List(size = parcel.readInt()) {
               parcel.readSerializable() as InternalAttendee
            }
            val externalAttendees = List(size = parcel.readInt()) {
                parcel.readSerializable() as ObvaTec
            }
            val title = parcel.readString()
            val location = parcel.readString()
            val memo = parcel.readString()
            val categoryGroups = List(size = parcel.readInt()) {
                parcelableCreator<CategoryGroupSelection>().createFromParcel(parcel)
            }
            val attachments = List(size = parcel.readInt()) {
                parcelableCreator<AttachmentViewProperty>().createFromParcel(parcel)
            }

            // requireNotNull throws IllegalArgumentException if any of these strings came back
            // null.
            return ContactEditContent(
                id = requireNotNull(id),
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                type = type,
                internalAttendees = internalAttendees,
                externalAttendees = externalAttendees,
                title = requireNotNull(title),
                location = requireNotNull(location),
                memo = requireNotNull(memo),
                categoryGroups = categoryGroups,
                attachments = attachments
            )
        }

        override fun newArray(size: Int): Array<ContactEditContent?> = arrayOfNulls(size)
    }
}
