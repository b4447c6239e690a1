package calendar

/** Where the calendar integration balloon of the contact edit screen stands. */
enum class BalloonState {
    BeforeAppealClosed,
    AfterAppealClosed,
    Hidden,
}
