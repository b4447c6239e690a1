/*
 * Section state: shown with a list that may be null, hidden, or empty.
 */
package app.persondetail

sealed interface SectionContent<T> {
    data class SectionContentShown<T>(val data: List<T>?) : SectionContent<T>
    class HiddenSectionContent<T> : SectionContent<T>
    class EmptySectionContent<T> : SectionContent<T>
}
