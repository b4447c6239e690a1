package app.telvavia.item

import app.telvavia.item.TelvaViaItemTopLabelState
import app.telvavia.component.ExchangeDate
import app.telvavia.component.OwnerInfo
import app.image.ImageRequest
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonId

/**
 * Values for one card row; personId may be null, and every other field must be supplied.
 */
data class TelvaViaItemViewProperty(
    val telvaViaId: TelvaViaId,
    val personId: PersonId?,
    val isResigned: Boolean,
    val name: Name,
    val companyName: String,
    val departmentTitle: DepartmentTitle,
    val ownerInfo: OwnerInfo,
    val exchangeDate: ExchangeDate,
    val telvaViaImageLoadingRequest: ImageRequest,
    val telvaViaItemTopLabelState: TelvaViaItemTopLabelState,
)
