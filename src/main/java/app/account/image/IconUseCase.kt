package app.account.image

/**
 * The account icon's use case as the account setting presenter holds it; the presenter's callers
 * call none of its members yet.
 */
class IconUseCase
