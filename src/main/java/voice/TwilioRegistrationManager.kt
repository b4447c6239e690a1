package voice

/**
 * Declares an empty class with no members or constructor parameters.
 */
class TwilioRegistrationManager
