package app.chat.history

/** One row of a contact's message history, as a tap on it hands it over. */
interface ChatHistoryItem
