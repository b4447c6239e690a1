package strings

// The display-text checks stand in vf0.StringUtil; this name is the same object.
typealias StringUtil = vf0.StringUtil
