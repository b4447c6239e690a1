package app.persondetail.ui

import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.util.Date

/**
 * Where a career's latest news comes from and its date (none when the card carries no date).
 */
data class CareerDateInfo(
    val sourceType: PersonnelChangeSourceType,
    val sourceDate: Date?,
)
