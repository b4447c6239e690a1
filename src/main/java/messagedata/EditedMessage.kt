package messagedata

// A contact message as the edit API returns it once saved (the API's user message, with its
// thread id), under the name the contact message list reads it by.
typealias EditedMessage = message.UserMessage
