package attendance

import java.io.Serializable

/**
 * The kind of meeting the attendee picker chooses people for; the Contacts tab names the same kinds a visit to
 * them (Going), their visit (Coming) and an online meeting (Online). The picker's intent carries it under
 * "KEY_MEETING_TYPE".
 */
enum class ListContent : Serializable {
    Data,
    HasControl,
    UpMfi;

    companion object {
        val Going = Data
        val Coming = HasControl
        val Online = UpMfi
    }
}
