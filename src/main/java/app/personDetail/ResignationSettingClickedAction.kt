/*
 * Action carrying a single setResigned flag; two instances with the same flag are equal.
 */
package app.personDetail

import app.flux.action.Action

data class ResignationSettingClickedAction(
        val setResigned: Boolean
) : Action
