package messageinput

/** Whether the message form holds anything the user would lose by leaving. */
enum class MessageInputType { Content, Empty }
