package viewmodel

/**
 * What the screen hands an [ArgumentsViewModel] through the Koin parameters, beside the session key.
 */
class ViewModelArguments
