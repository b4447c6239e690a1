/*
 * Holds a mutable list of personnel changes that stays empty until a caller assigns it.
 */
package app.personhistory

import androidx.lifecycle.ViewModel
import app.navigation2.PersonnelChange

class RelatedUserViewModel : ViewModel() {
    var users: List<PersonnelChange> = emptyList()
}
