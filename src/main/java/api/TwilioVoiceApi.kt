package api

/**
 * The server's Twilio voice endpoints, as TwilioVoiceChecker holds them; it calls none of them
 * itself.
 */
interface TwilioVoiceApi
