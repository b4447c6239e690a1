package messagesheet

import newsmenu.NewsAction

/** Host of a message's action sheet: the action picked, or the sheet closed without one. */
interface ContactMessageSheetCallback {
    fun onActionClick(type: NewsAction)

    fun onSheetClose()
}
