package message

// A message a user posted (the body of a "USER_MESSAGE" entry), under the name the thread code
// imports.
typealias UserMessage2 = UserMessage
