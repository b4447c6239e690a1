package common

// The "see more" row listener under the name these callers import.
typealias SeeMoreItemClickListener = followitem.SeeMoreItemClickListener
