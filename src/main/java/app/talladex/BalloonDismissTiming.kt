package app.talladex

/**
 * When the balloon of the followed-colleague list goes away: at once, or after a delay.
 */
enum class BalloonDismissTiming {
    IMMEDIATE,
    DELAY,
}
