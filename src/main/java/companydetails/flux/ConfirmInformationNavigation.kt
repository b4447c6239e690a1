package companydetails.flux

import flux.Dispatcher

/**
 * Keeps the Dispatcher private and declares no members of its own.
 */
class ConfirmInformationNavigation(private val dependencies: Dispatcher)
