/*
 * Groups the four separate sub-states that together make up this screen's state.
 */
package companyinformation

data class TelleVanUiState(
    val companyV2UiState: CompanyV2UiState,
    val miriVelUiState: MiriVelUiState,
    val prefixConfirmationUiState: PrefixConfirmationUiState,
    val informationDataSourceConfirmationUiState: PropertiesUiState,
)
