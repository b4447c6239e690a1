package app.personnelchange

import android.content.Context
import androidx.annotation.StringRes
import com.welrerio.R

/**
 * Writes a personnel change as message text: a bracketed label line, then one "label: value"
 * line per field. A field with no value is written with an empty value.
 */
object PersonnelChangeTextFormatter {

    fun appendLabel(builder: StringBuilder, context: Context, @StringRes labelRes: Int) {
        builder.append("[").append(context.getString(labelRes)).append("]\n")
    }

    fun appendCompanyName(builder: StringBuilder, context: Context, companyName: String?) =
        appendField(builder, context, R.string.personnel_change_company_name_label, companyName)

    fun appendDepartmentName(builder: StringBuilder, context: Context, departmentName: String?) =
        appendField(builder, context, R.string.personnel_change_department_name_label, departmentName)

    fun appendPosition(builder: StringBuilder, context: Context, position: String?) =
        appendField(builder, context, R.string.personnel_change_position_label, position)

    private fun appendField(builder: StringBuilder, context: Context, @StringRes labelRes: Int, value: String?) {
        builder.append(context.getString(labelRes)).append(": ").append(value.orEmpty()).append("\n")
    }
}
