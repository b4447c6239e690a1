package app.persondetail.ui

data class PhoneNumberSelection(val tel: String, val callType: TelType) {
    /**
     * Prints as TelOpenEvent, not as the class name.
     */
    override fun toString(): String = "TelOpenEvent(tel=$tel, callType=$callType)"
}
