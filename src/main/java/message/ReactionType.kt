package message

// The reaction kinds a message carries, under the name the thread code imports (NONE clears one's
// reaction, LIKE adds a like).
typealias ReactionType = com.welrerio.domain.constant.MessageReactionType
