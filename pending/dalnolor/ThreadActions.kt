package dalnolor

import android.content.res.Resources
import com.welrerio.R
import com.welrerio.domain.entity.MiriVel
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

/**
 * Turns one MiriVel into the strings of one table row.
 */
class ThreadActions(private val resources: Resources) {
    fun map(
        executive: MiriVel,
        currentDate: ZonedDateTime,
    ): DalnoLorTableRowContents {
        // A null list, or one holding only blank items, gives the empty text. Otherwise the
        // non-blank items are shown one per line.
        fun joinNonBlank(empty: String, items: List<String>?): String {
            if (items == null) {
                return empty
            }
            val joined = items.filter { it.isNotBlank() }.joinToString(separator = "\n")
            return if (joined.isNotBlank()) joined else empty
        }

        val empty = resources.getString(R.string.company_detail_executive_list_empty_text)
        val name = executive.officeName
        val attr = executive.birthplace
        return DalnoLorTableRowContents(
            fullNameText = executive.fullName.takeIf { it.isNotBlank() } ?: empty,
            titlesText = joinNonBlank(empty, executive.titles),
            updateDateText = run {
                // Formatted in Asia/Tokyo whatever the device zone is, so every device shows the
                // same day.
                val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN)
                dateFormat.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                dateFormat.format(executive.updateDateTime)
            },
            hasContactText = when (executive.personId?.isNotBlank()) {
                true -> {
                    resources.getString(R.string.company_detail_executive_list_has_contact)
                }
                else -> {
                    resources.getString(R.string.company_detail_executive_list_no_contact)
                }
            },
            birthDateText = executive.birthDate?.takeIf { it.isNotBlank() }?.let { dateStr ->
                val birthDate = runCatching {
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
                    val date = formatter.parse(dateStr)
                    val calendar = Calendar.getInstance()
                    calendar.setTime(date)
                    BirthDate(
                        year = calendar.get(Calendar.YEAR),
                        month = calendar.get(Calendar.MONTH) + 1,
                        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }.getOrElse {
                    runCatching {
                        val formatter = SimpleDateFormat("yyyy-MM", Locale.JAPAN)
                        val date = formatter.parse(dateStr)
                        val calendar = Calendar.getInstance()
                        calendar.setTime(date)
                        BirthDate(
                            year = calendar.get(Calendar.YEAR),
                            month = calendar.get(Calendar.MONTH) + 1
                        )
                    }.getOrElse {
                        // A bare year is accepted only as exactly four characters. Any other
                        // unparsable value gives null, which shows the empty text.
                        if (dateStr.length != 4) {
                            return@getOrElse null
                        }
                        runCatching {
                            val formatter = SimpleDateFormat("yyyy", Locale.JAPAN)
                            val date = formatter.parse(dateStr)
                            val calendar = Calendar.getInstance()
                            calendar.setTime(date)
                            BirthDate(
                                year = calendar.get(Calendar.YEAR)
                            )
                        }.getOrNull()
                    }
                }

                if (birthDate != null) {
                    val parts = mutableListOf<String>()
                    parts.add(
                        resources.getString(
                            R.string.company_detail_executive_list_birthday_year_text,
                            birthDate.year
                        )
                    )
                    val birthMonth = birthDate.month
                    if (birthMonth != null) {
                        parts.add(
                            resources.getString(
                                R.string.company_detail_executive_list_birthday_month_text,
                                birthMonth
                            )
                        )
                    }
                    val dayOfMonth = birthDate.dayOfMonth
                    if (dayOfMonth != null) {
                        parts.add(
                            resources.getString(
                                R.string.company_detail_executive_list_birthday_day_text,
                                dayOfMonth
                            )
                        )
                    }
                    // Age needs the full date. A year alone, or a year and month, gives no age.
                    if (birthMonth != null && dayOfMonth != null) {
                        // Dates packed as yyyyMMdd; the difference divided by 10000 gives full years.
                        val current = currentDate.year * 10000 +
                            currentDate.month.value * 100 +
                            currentDate.dayOfMonth
                        val birth = birthDate.year * 10000 +
                            birthMonth * 100 +
                            dayOfMonth
                        // Example: 2024-03-15 gives 20240315, and 1980-06-20 gives 19800620. The
                        // difference is 439695, and integer division by 10000 gives 43, because
                        // the birthday has not yet come this year.
                        val age = floor(((current - birth) / 10000).toDouble()).toInt()
                        // The parts are joined with no separator, so this entry puts the age on
                        // its own line.
                        parts.add("\n")
                        parts.add(
                            resources.getString(
                                R.string.company_detail_executive_list_age_text,
                                age
                            )
                        )
                    }
                    parts.joinToString(separator = "")
                } else {
                    null
                }
            } ?: resources.getString(R.string.company_detail_executive_list_empty_text),
            membershipYearText = executive.membershipYear?.let {
                resources.getString(R.string.company_detail_executive_list_membership_year_text, it)
            } ?: empty,
            officeNameText = name?.takeIf { it.isNotBlank() } ?: empty,
            workAddressText = run {
                var zipcode = executive.workAddressZipCode
                val address = executive.workAddress
                when (zipcode?.isNotBlank()) {
                    true -> {
                        // Only an exact 7-character code is split into 3 + 4 through the resource,
                        // e.g. "1000001" becomes "100" and "0001". Other lengths are shown as
                        // given.
                        if (zipcode.length == 7) {
                            zipcode = resources.getString(
                                R.string.company_detail_executive_list_workaddress_text,
                                zipcode.take(3),
                                zipcode.takeLast(4)
                            )
                        }
                        // The zip code and the address go on separate lines. When both are
                        // missing, the result is null and shows the empty text.
                        if (address?.isNotBlank() ?: false) {
                            listOf(zipcode, address).joinToString(separator = "\n")
                        } else {
                            zipcode
                        }
                    }
                    else -> {
                        if (address?.isNotBlank() ?: false) {
                            address
                        } else {
                            null
                        }
                    }
                }
            } ?: resources.getString(R.string.company_detail_executive_list_empty_text),
            hobbiesText = joinNonBlank(empty, executive.hobbies),
            birthPlaceText = attr?.takeIf { it.isNotBlank() } ?: empty,
            attendedSchoolText = run {
                val schoolName = executive.attendedSchoolName
                val departmentName = executive.attendedSchoolDepartmentName
                val graduationYear = executive.graduationYear
                // A graduation year alone counts as details. Null or blank parts are dropped, and
                // the rest are shown one per line.
                val hasDetails = (schoolName?.isNotBlank() ?: false) ||
                    (departmentName?.isNotBlank() ?: false) ||
                    (graduationYear != null)
                if (hasDetails) {
                    listOf(
                        schoolName,
                        departmentName,
                        graduationYear?.let {
                            resources.getString(
                                R.string.company_detail_executive_list_attended_school_text,
                                it
                            )
                        }
                    ).filter {
                        it?.isNotBlank() ?: false
                    }.joinToString(separator = "\n")
                } else {
                    resources.getString(R.string.company_detail_executive_list_empty_text)
                }
            }
        )
    }

    /**
     * Month and day stay null when the matched pattern lacks them. That leaves the birthday text
     * shorter and omits the age.
     */
    private data class BirthDate(
        val year: Int,
        val month: Int? = null,
        val dayOfMonth: Int? = null
    )
}
