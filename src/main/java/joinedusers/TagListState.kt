/*
 * Models the phases of loading joined users; Success carries an untyped list.
 */
package joinedusers

import java.util.ArrayList

sealed interface TagListState {
    object Initial : TagListState

    object Empty : TagListState

    data class Success(val joinedUsers: ArrayList<*>) : TagListState

    object Error : TagListState
}
