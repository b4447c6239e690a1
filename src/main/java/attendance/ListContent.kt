package attendance

import java.io.Serializable

/**
 * The kind of meeting the attendee picker chooses people for; the picker's intent carries it under
 * this class's name.
 */
enum class ListContent : Serializable {
    Data,
    HasControl,
    UpMfi,
}
