package message

// A message's user under the name the system messages import.
typealias MessageUser2 = MessageUser
