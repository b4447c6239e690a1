package thread

// The message thread screen under the name its lazy callbacks cast to.
typealias ThreadScreen = com.welrerio.feature.message.messagethread.MessageThreadActivity
