/*
 * Function object returning the name of a DepartmentForFollow as its String result.
 */
package app.department.follow

import com.welrerio.domain.entity.DepartmentForFollow

object UnboxDepartmentId : (DepartmentForFollow) -> String {
    override fun invoke(it: DepartmentForFollow): String = it.name
}
