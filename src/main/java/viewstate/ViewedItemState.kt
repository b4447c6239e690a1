package viewstate

import androidx.lifecycle.LiveData

/**
 * Whether the screen that shows the viewed items is active; the result list is cleared when it is
 * not.
 */
class ViewedItemState(val isActive: LiveData<Boolean>)
