/*
 * Turns an optional contact id and a contact lookup result into the SectionState for a contact
 * section. A null id, a None result, or a Success whose contact id differs from the requested one
 * all give Hidden, and an Error result gives SectionState.Error. For a matching contact it builds
 * a title, a company name, a name line for the first person and a count of the other persons. Only
 * the first entry of persons feeds the company and name fields.
 */
package app.chat.history

import app.auth.DisplayLanguage
import app.messagethread.ContactLookupResult
import contact.type.ExternalAttendeeKind

object ContactSectionStateMapper {
    fun toSectionState(
        contactId: String?,
        contactApiState: ContactLookupResult,
        language: DisplayLanguage,
    ): SectionState =
        if (contactId == null) {
            SectionState.Hidden
        } else {
            when (contactApiState) {
                is ContactLookupResult.Success -> {
                    val contact = contactApiState.contact
                    // A lookup result for a different contact id is handled like having no result,
                    // so the section hides instead of showing another contact.
                    if (contact.id == contactId) {
                        // Null when persons is empty, which the company and name branches below
                        // rely on.
                        val person = contact.persons.firstOrNull()
                        val title =
                            contact.title?.let {
                                TitleState.Shown(it)
                            } ?: TitleState.NoTitle
                        val companyName =
                            if (person?.kind == ExternalAttendeeKind.BUSINESS_CARD) {
                                NameState.Shown(person.companyName ?: "")
                            } else {
                                NameState.Hidden
                            }
                        val obvaTecName =
                            if (person == null) {
                                TranscriptionState.Shown("-")
                            } else {
                                when (person.kind) {
                                    ExternalAttendeeKind.BUSINESS_CARD -> {
                                        // Missing name parts become empty strings, so lastName
                                        // "Kim" with no firstName gives " Kim" in ENGLISH, with a
                                        // leading space.
                                        val lastName = person.lastName.orEmpty()
                                        val firstName = person.firstName.orEmpty()
                                        // Only ENGLISH puts the given name first
                                        val fullName =
                                            when (language) {
                                                DisplayLanguage.JAPANESE -> "$lastName $firstName"
                                                DisplayLanguage.ENGLISH -> "$firstName $lastName"
                                                DisplayLanguage.CHINESE -> "$lastName $firstName"
                                            }
                                        TranscriptionState.Shown(fullName)
                                    }
                                    ExternalAttendeeKind.VOICE_MEMO ->
                                        TranscriptionState.Unreadable
                                    ExternalAttendeeKind.TRANSCRIBING -> TranscriptionState.Transcribing
                                    // OTHER is shown the same way as TRANSCRIBING.
                                    ExternalAttendeeKind.OTHER -> TranscriptionState.Transcribing
                                }
                            }
                        // Counts the persons after the first and shows the count only when there
                        // are at least two persons: 3 persons gives Shown(2), while 1 or 0 persons
                        // give Hidden.
                        val obvaTecCount = (contact.persons.size.takeIf { it >= 2 }?.minus(1))?.let { CountState.Shown(it) } ?: CountState.Hidden
                        SectionState.Shown(title, companyName, obvaTecName, obvaTecCount)
                    } else {
                        SectionState.Hidden
                    }
                }
                ContactLookupResult.Error -> {
                    SectionState.Error
                }
                ContactLookupResult.None -> {
                    SectionState.Hidden
                }
            }
        }
}
