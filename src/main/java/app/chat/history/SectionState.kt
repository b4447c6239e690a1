/*
 * Result for a contact section: hidden, an error, or shown with a title, company name, person name
 * and count.
 */
package app.chat.history

sealed class SectionState {
    data object Hidden : SectionState()

    data class Shown(
        val title: TitleState,
        val companyName: NameState,
        val obvaTecName: TranscriptionState,
        val obvaTecCount: CountState,
    ) : SectionState()

    data object Error : SectionState()
}
