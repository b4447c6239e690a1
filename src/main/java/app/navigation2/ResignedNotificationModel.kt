package app.navigation2

import android.content.Context
import app.location.LocaleSetting
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Person

/**
 * A person's contact details as plain text, for sharing the person as text: name, company,
 * department and title, phone numbers and email, one a line; empty details are left out.
 */
class ResignedNotificationModel(
    context: Context,
    person: Person,
    localeSetting: LocaleSetting,
) {
    val text: String = listOf(
        person.name.toString(),
        person.companyName,
        DepartmentTitle(person.departmentName, person.title, localeSetting).toString(),
        person.tel,
        person.mobile,
        person.email,
    ).filterNot { it.isNullOrBlank() }.joinToString("\n")
}
