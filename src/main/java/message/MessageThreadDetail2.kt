package message

// The thread detail that thread results carry, under the name these callers import.
typealias MessageThreadDetail2 = com.welrerio.domain.entity.MessageThreadDetail
