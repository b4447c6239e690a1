package messageupdate

/** The contact message APIs the delete action creator factories are built with. */
typealias ContactMessageUpdate = app.chat.action.StatePair
