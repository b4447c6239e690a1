/*
 * Maps the department list entity into display data for each row. Each department's parent names
 * are joined into one string, and the department is flagged as a child when it has any parent.
 */
package app.department.follow

import com.welrerio.domain.entity.DepartmentForFollowList

/**
 * 部門一覧表示に必要なパラメータを集めたデータクラス.
 * @property items 各部門情報の表示に必要なプロパティが格納された List
 */
data class DepartmentListViewProperty(
    val hasNext: Boolean,
    val items: List<DepartmentListItemProperty>,
) {
    object ViewPropertyMapper {
        fun fromList(from: DepartmentForFollowList): DepartmentListViewProperty {
            return DepartmentListViewProperty(
                hasNext = from.hasNext,
                items = from.items.map {
                    // Parents named A and B give parentDepartmentName "A B" and isChildDepartment
                    // true. With no parents the name is an empty string and the flag is false.
                    DepartmentListItemProperty(
                        departmentId = it.id,
                        departmentName = it.name,
                        parentDepartmentName = it.parents.joinToString(separator = " ") { parent -> parent.name },
                        isChildDepartment = it.parents.isNotEmpty()
                    )
                }
            )
        }
    }
}
