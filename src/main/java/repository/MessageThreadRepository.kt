package repository

/**
 * The message thread APIs a screen's scope provides (drafts and contacts); the delete-thread
 * action creator factories take it.
 */
typealias MessageThreadRepository = app.chat.action.StatePair
