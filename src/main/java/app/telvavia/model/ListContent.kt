package app.telvavia.model

/**
 * The kind of meeting a new contact is recorded for when its external attendees are picked first:
 * a visit to them, their visit, or an online meeting.
 */
enum class ListContent {
    Going,
    Coming,
    Online,
}
