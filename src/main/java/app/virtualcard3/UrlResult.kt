package app.virtualcard3

import com.welrerio.domain.entity.TelvaViaId

/**
 * Success carries the TelvaViaId; the two failures carry no data.
 */
internal sealed class UrlResult {
    data class Success(val telvaViaId: TelvaViaId) : UrlResult() {
        override fun toString(): String = "Success(telvaViaId=$telvaViaId)"
    }
    data object NoPermission : UrlResult()
    data object InvalidUrl : UrlResult()
}
