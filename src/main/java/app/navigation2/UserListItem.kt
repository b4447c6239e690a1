package app.navigation2

import app.util7.CareerTitles
import app.util7.DepartmentNames
import com.welrerio.domain.entity.UserForList

class UserListItem(
    val user: UserForList,
    expanded: Boolean
) {
    var expanded = expanded

    /** Whether this row is the chosen one in a single-choice list (the owner picker). */
    var selected = false

    /**
     * Both names are read through the DepartmentNames and CareerTitles delegates.
     */
    val departmentName: String by DepartmentNames()
    val titleName: String by CareerTitles()

    /** The owner picker's second line: department and title, as far as the user has them. */
    fun subtitle(): String = listOf(departmentName, titleName).filter { it.isNotBlank() }.joinToString(" ")
}
