package app.util7

import com.welrerio.domain.entity.SynchronizedMe
import com.welrerio.domain.entity.User
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The department name shown for a user: the profile career's department when it is set and not
 * blank, else the main department's name ("" for an implicit department).
 */
class DepartmentNames : ReadOnlyProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String = when (thisRef) {
        is SynchronizedMe -> thisRef.userProfileCareerDepartmentName?.takeUnless { it.isBlank() }
            ?: thisRef.belongingDepartmentName
        is User -> thisRef.mainUserProfileCareer?.departmentName?.takeUnless { it.isBlank() }
            ?: thisRef.mainDepartment.departmentName.orEmpty()
        else -> ""
    }
}
