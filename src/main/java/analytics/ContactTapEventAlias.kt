package analytics

// The person detail contact tap event (variant 3 of the keyed contact tap events) under the name
// its caller imports.
typealias ContactTapEvent = app.analytics.event.ContactTapEvent4
