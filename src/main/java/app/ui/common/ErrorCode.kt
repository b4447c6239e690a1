package app.ui.common

// The paging state ErrorCode2 under the name these callers import.
typealias ErrorCode = ErrorCode2
