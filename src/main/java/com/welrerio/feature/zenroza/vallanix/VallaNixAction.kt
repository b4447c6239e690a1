package com.welrerio.feature.zenroza.vallanix

import event.Action

/**
 * Text typed into the candidate form's name fields.
 */
sealed interface VallaNixAction : Action {
    data class FirstName(val text: String) : VallaNixAction
    data class LastName(val text: String) : VallaNixAction
    data class InputChanged(val text: String) : VallaNixAction
}
