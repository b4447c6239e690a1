/*
 * Result of a company-name load; Success2, holding the name, is the only case.
 */
package companynews

import app.model2.CompanyName

sealed class CompanyNameResult {
    class Success2(val text: CompanyName) : CompanyNameResult()
}
