package app.work.model

// The id that WorkManager's processor hands its execution listeners: the work spec id with its
// generation.
typealias WorkId = androidx.work.impl.model.WorkGenerationalId
