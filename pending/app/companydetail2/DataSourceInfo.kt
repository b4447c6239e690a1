package app.companydetail2

import app.companydetail.ui.DataSourceKind
import java.util.Date

/**
 * Data source kind paired with its update time.
 */
data class DataSourceInfo(
    val informationDataSource: DataSourceKind,
    val updatedAt: Date
) {
    /**
     * This fixed label replaces the generated toString, so it does not change if the class is
     * renamed.
     */
    override fun toString(): String =
        "InformationIconDialogProperties(informationDataSource=$informationDataSource, updatedAt=$updatedAt)"
}
