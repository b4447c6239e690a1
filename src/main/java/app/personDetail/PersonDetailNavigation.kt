package app.personDetail

/**
 * The person detail host handed to the own card page's view model; the view model calls none of
 * its members yet.
 */
interface PersonDetailNavigation
