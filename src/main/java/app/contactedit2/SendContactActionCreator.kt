/*
 * Validates an edited contact and, if it passes, saves it through the contact repository. It first
 * dispatches ValidationReset and then collects every ValidationError that the validator reports as
 * violated. It then dispatches either ValidationFailed with that set or ValidationPassed. After a
 * pass, the request origin picks the call: an existing contact is updated, while draft, blank and
 * the three new-from-source origins are created. ValidationStarted is dispatched only after the
 * save call returns.
 */
package app.contactedit2

import actioncreator.ScreenInstanceApiActionCreator4
import androidx.lifecycle.LifecycleCoroutineScope
import app.contact.ContactEditRequest
import app.contactedit.ValidationError
import app.contactedit2.ContactValidationAction.ValidationFailed
import app.contactedit2.ContactValidationAction.ValidationPassed
import app.contactedit2.ContactValidationAction.ValidationReset
import app.contactedit2.ContactValidationAction.ValidationStarted
import app.error.ApiErrorHandler
import app.handlers.AttachmentLoader
import app.model.company.EditingContact
import com.welrerio.feature.contactdetail.contactedit.ContactValidationResult
import com.welrerio.feature.contactdetail.contactedit.ContactValidator
import screeninstance.Dispatcher

class SendContactActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val repository: AttachmentLoader,
    private val contactValidator: ContactValidator,
) : ScreenInstanceApiActionCreator4<
    EditingContact,
    ContactEditRequest,
    Boolean,
    Boolean,
    >() {

    /**
     * Public alias of the overridden apiErrorHandler.
     */
    val errorHandler: ApiErrorHandler
        get() = apiErrorHandler

    override suspend fun createActions(
        arg1: EditingContact,
        arg2: ContactEditRequest,
        arg3: Boolean,
        arg4: Boolean
    ) {
        // Dispatched before any rule is checked, so within one call it always comes before Failed
        // or Passed.
        dispatcher.dispatch(ValidationReset())
        val contact: EditingContact = arg1
        val origin: ContactEditRequest = arg2
        // arg3 and arg4 go unchanged to the validator for every rule.
        val validateEffortOnly: Boolean = arg3
        val checkDuplicated: Boolean = arg4

        val validator = contactValidator
        val validations = mutableSetOf<ValidationError>()
        // Each error in ValidationError.all is checked once. mutableSetOf keeps insertion order,
        // so the failed set lists errors in the order of all.
        ValidationError.all.forEach { error ->
            if (validator.isViolated(error, contact, validateEffortOnly, checkDuplicated)) {
                validations.add(error)
            }
        }

        // Example: with no violations the set is empty and the result is Valid. With two
        // violations, Invalid carries both.
        val validationResult = validations.toSet().let { s ->
            if (s.isEmpty()) {
                ContactValidationResult.Valid
            } else {
                ContactValidationResult.Invalid(s)
            }
        }
        when (validationResult) {
            is ContactValidationResult.Invalid -> {
                // On failure no repository call is made and ValidationStarted is not dispatched.
                dispatcher.dispatch(ValidationFailed(validationResult.validations))
            }
            ContactValidationResult.Valid -> {
                dispatcher.dispatch(ValidationPassed())
                // Only an ExistingContactEdit goes to updateContact. Every other origin goes
                // through createContact.
                val isRegistered = origin is ContactEditRequest.ExistingContactEdit
                // An origin that matches none of the inner branches makes no repository call, yet
                // ValidationStarted below is still dispatched.
                when {
                    !isRegistered -> {
                        when {
                            origin is ContactEditRequest.DraftEdit -> {
                                // Only this branch passes an id to toInputModel; every other
                                // branch, the update included, passes null.
                                val model = EditingContact.EditingContactFactory.toInputModel(origin.contactDraftId, contact)
                                repository.contactRepository.createContact(model)
                            }
                            origin is ContactEditRequest.NewBlank -> {
                                val model = EditingContact.EditingContactFactory.toInputModel(null, contact)
                                repository.contactRepository.createContact(model)
                            }
                            // These three sources build the same model as NewBlank.
                            origin is ContactEditRequest.NewFromBizCards ||
                            origin is ContactEditRequest.NewFromObvaTec ||
                            origin is ContactEditRequest.NewFromObvaTecSelection -> {
                                val model = EditingContact.EditingContactFactory.toInputModel(null, contact)
                                repository.contactRepository.createContact(model)
                            }
                        }
                    }
                    else -> repository.contactRepository.updateContact(EditingContact.EditingContactFactory.toInputModel(null, contact))
                }
                // If the repository call throws, execution never reaches this dispatch.
                dispatcher.dispatch(ValidationStarted())
            }
        }
    }

}
