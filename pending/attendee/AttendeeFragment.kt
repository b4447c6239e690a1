package attendee

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/**
 * The attendee page of a contact. Its view model holds the attendee the page shows; the state it
 * shows is made on first use, with the attendee and that state as its parameters.
 */
class AttendeeFragment : Fragment() {
    private val attendeeViewModel: AttendeeViewModel by viewModels()

    @JvmName("attendeeViewModel")
    fun getAttendeeViewModel(): AttendeeViewModel = attendeeViewModel

    lateinit var stateViewModel: Lazy<Any?>
}

/** Keeps the attendee the page shows across configuration changes. */
class AttendeeViewModel : ViewModel() {
    var attendee: Any? = null
}
