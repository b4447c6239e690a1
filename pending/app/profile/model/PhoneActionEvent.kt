package app.profile.model

import app.userdetail.usecase.TelType

sealed class PhoneActionEvent {
    /**
     * Unlike OpenPhone, carries the TelType alongside the number.
     */
    data class ShowPrefixConfirmedDialog(
        val tel: String,
        val telType: TelType
    ) : PhoneActionEvent()

    data class OpenPhone(val tel: String) : PhoneActionEvent()
}
