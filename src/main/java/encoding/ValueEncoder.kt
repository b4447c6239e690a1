package encoding

/**
 * Marks a class that turns a value into its encoded text form. The feed badge checker is one:
 * its encode writes a value out as JSON through the encoders of its [app.feed.EncoderConfig].
 */
interface ValueEncoder
