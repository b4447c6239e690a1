package contactfilter

/** The contact filter sheet's buttons, handled by the screen that shows the sheet. */
interface ContactFilterSheetListener {
    fun onClickApplyButton()
    fun onClose()
}
