package listing

/**
 * What a section list shows: its entries, once they are there.
 */
sealed interface SectionState {

    class Content(val entries: List<Entry>) : SectionState {
        /** One section of the list, known by its id. */
        data class Entry(val id: String)
    }
}
