package sections

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import listing.SectionState

/**
 * A list of sections; a tapped section goes out on [selectedSections] to whoever collects it.
 */
open class SectionListFragment : Fragment() {

    private val _selectedSections = MutableSharedFlow<SectionState.Content.Entry>()
    val selectedSections: SharedFlow<SectionState.Content.Entry> get() = _selectedSections

    /** Sends [entry] to the collectors of [selectedSections], waiting until each has it. */
    suspend fun sectionFlow(entry: SectionState.Content.Entry) {
        _selectedSections.emit(entry)
    }
}
