package app.personhistory

import androidx.lifecycle.ViewModel
import app.navigation2.TelvaViaPersonInfo

/**
 * Starts as an empty list and is replaced only by assignment.
 */
class UserListViewModel : ViewModel() {
    var relatedUsers: List<TelvaViaPersonInfo> = emptyList()
}
