package message

// The thread detail that thread results carry (the one the message API decodes), under the name
// these callers import.
typealias MessageThreadDetail2 = MessageThreadDetail
