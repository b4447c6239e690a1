package js

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.CompanyId
import com.welrerio.utility.AnonymizedException
import app.model2.CompanyName

data class ExternalAttendeesOfCompanyKey(
    val companyId: CompanyId?,
    val companyName: CompanyName?,
) {
    /**
     * Inconsistent input is reported, but the key is still constructed.
     */
    init {
        if (companyName == null && companyId != null) {
            val exception = AnonymizedException.of(
                "companyName is null but companyId is not null on ExternalAttendeesOfCompanyKey",
                Exception(),
            )
            // Reporting must never break construction of the key
            try {
                Firebase.crashlytics.recordException(exception)
                exception.toString()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Null fields hash as 0, so a key with both fields null hashes to 0. Equality still compares
     * both fields.
     */
    override fun hashCode(): Int {
        val nameHash = companyName?.hashCode() ?: 0
        return nameHash * 31 + (companyId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ExternalAttendeesOfCompanyKey(companyName=$companyName, companyId=$companyId)"
}
