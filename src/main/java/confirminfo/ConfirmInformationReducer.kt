package confirminfo

/**
 * Handed to the company information view model with its dispatcher; the view model reduces each
 * action into [CompanyDetailState] itself, so the reducer holds nothing.
 */
class ConfirmInformationReducer
