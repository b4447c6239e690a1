package app.repository

/** The item source that the presenter and the repository action creator are built with. */
interface ItemRepository
