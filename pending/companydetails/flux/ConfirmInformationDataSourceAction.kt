package companydetails.flux

import actions.Action
import app.companydetail2.DataSourceInfo

/**
 * The view model stores properties as DataSourceState.Loaded, replacing the previous data source.
 */
internal data class ConfirmInformationDataSourceAction(
    val properties: DataSourceInfo
): Action
