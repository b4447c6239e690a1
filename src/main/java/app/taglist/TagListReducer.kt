package app.taglist

/** The reducer the joined-users store is built with; the store sets its states itself. */
interface TagListReducer
