package time

// A point in time as the message bodies decode it.
typealias Instant2 = kotlinx.datetime.Instant
