package voiceregistration

/**
 * Hands the Twilio token register its registration state; it holds no members of its own (the
 * same empty type stands in pending/ as voice.TwilioRegistrationManager).
 */
class TwilioRegistrationManager
