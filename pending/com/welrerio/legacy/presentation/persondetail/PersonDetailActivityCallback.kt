/*
 * Invoking this object runs the activity's action handler's onAction.
 */
package com.welrerio.legacy.presentation.persondetail

class PersonDetailActivityCallback(private val activity: PersonDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.actionHandler.onAction()
    }
}
