package app.contactmessage

import androidx.annotation.StringRes
import telvavia.SelectedTelvaVia
import com.welrerio.domain.entity.ContactMessageUser

sealed class ContactMessageState {
  data class Opened(
    val message: String,
    val selectedColleagueList: List<ContactMessageUser>,
    val selectedGaldaRia: List<SelectedTelvaVia>,
    @StringRes val hintTextRes: Int,
    val isAddColleagueButtonVisible: Boolean,
    val actionType: ActionType
  ) : ContactMessageState() {
    sealed class ActionType {
      data class Edit(val canSave: Boolean) : ActionType()
      data class New(val canSend: Boolean) : ActionType()

      /** A new message or reply, under the name the contact detail's collector matches it by. */
      typealias New2 = New
    }
  }

  data object Closed : ContactMessageState()
}
