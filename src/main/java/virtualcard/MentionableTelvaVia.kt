package virtualcard

// The mentioned card of a message (its serial name is MentionableTelvaVia) under the name the
// message model imports.
typealias MentionableTelvaVia = MentionableSelvoVel
