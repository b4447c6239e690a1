package viewmodel

import action.Action
import screeninstance.Dispatcher
import validation.InputField

/** The result of checking the candidate edit form, sent to the screen's view model. */
sealed interface ValidateZenroZaCandidateAction : Action {
    object Valid : ValidateZenroZaCandidateAction

    data class InvalidFormat(val field: InputField) : ValidateZenroZaCandidateAction

    object RequiredFieldEmpty : ValidateZenroZaCandidateAction
}

/** Sends the form check's result through the screen's dispatcher. */
class ValidateZenroZaCandidateActionCreator(val dispatcher: Dispatcher)
