package app.personDetail

/**
 * The person detail use case handed to the person detail view model; the view model calls none
 * of its members yet.
 */
class PersonDetailUseCase
