package app.navigation2

import com.welrerio.domain.constant.PersonnelChangeSourceType
import java.util.Date

/**
 * telvaViaId goes to CardIdHolder; only changeDate is exposed as a property here.
 */
class PersonnelChange(
    telvaViaId: String,
    val changeDate: Date,
    sourceType: PersonnelChangeSourceType
) :
    CardIdHolder(telvaViaId)
