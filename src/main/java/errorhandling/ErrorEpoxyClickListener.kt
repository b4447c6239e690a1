package errorhandling

// The error row listener under the name these callers import.
typealias ErrorEpoxyClickListener = errorview.ErrorEpoxyClickListener
