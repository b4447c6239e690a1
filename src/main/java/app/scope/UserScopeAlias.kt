package app.scope

// The user scope constant under the name these callers import.
typealias UserScope = com.welrerio.domain.constant.UserScope
