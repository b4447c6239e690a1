package state

/** The contact detail screen's delete progress, as `app.calendar.DeleteContactStore` sets it. */
enum class DeleteContactState {
    NOTHING_SHOWN,
    PROGRESS_SHOWN,
    FORCE_FINISH,
}
