package actiondispatch

/** The flux framework's action (event.Action) under the name these handlers import. */
typealias Action = event.Action
