/*
 * Minimal contract for a company shown in a list: its identifier and display name.
 */
package app.model2

import com.welrerio.domain.entity.CompanyId

interface CompanyListEntry {
    val id: CompanyId
    val name: CompanyName
}
