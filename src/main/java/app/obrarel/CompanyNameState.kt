/*
 * Holds either a loaded company name or an idle state that carries no value.
 */
package app.obrarel

import app.model2.CompanyName

internal sealed class CompanyNameState {

    data class Success(val companyName: CompanyName) : CompanyNameState()

    object Idle : CompanyNameState()
}
