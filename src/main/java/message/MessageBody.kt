package message

// The thread message body that MessageBodySerializer decodes is the SystemMessage hierarchy.
typealias MessageBody = SystemMessage
