package message

// The system message of this kind under the name the message body serializer imports.
typealias MailTaggingTaskRequestSystemMessage2 = MailTaggingTaskRequestSystemMessage
