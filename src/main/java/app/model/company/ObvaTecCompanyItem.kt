/*
 * Serializable value holding a company id, name and address, with equality, hash and string form
 * defined over all three fields.
 */
package app.model.company

import com.welrerio.domain.entity.CompanyId
import java.io.Serializable

class ObvaTecCompanyItem(
    val companyId: CompanyId,
    val companyName: String,
    val address: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObvaTecCompanyItem) return false

        if (companyId != other.companyId) return false
        if (companyName != other.companyName) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Combines the same three fields that equals uses, with the usual multiplier of 31, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = companyId.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObvaTecCompanyItem(companyId=$companyId, companyName=$companyName, address=$address)"
    }
}
