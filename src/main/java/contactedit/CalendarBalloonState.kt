package contactedit

/** Whether the contact edit screen shows its calendar integration balloon. */
sealed class CalendarBalloonState {
    object Show : CalendarBalloonState()
    object Hide : CalendarBalloonState()
}
