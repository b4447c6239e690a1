package app.calllog

/** Whether the device call log sync is running, as the call log repository reports it. */
enum class ListContent { ACTIVE, INACTIVE }
