package app.util

import app.telvavia.model.RenewalTelvaViaChangeType
import com.welrerio.domain.entity.RenewalTelvaViaChangeType as ChangeType

/**
 * The change a renewal news item shows: the first one the server lists (it lists at least one).
 */
fun List<ChangeType>.toChangeType(): RenewalTelvaViaChangeType = first().toChangeType()

/** The change a news item of a single change type shows. */
fun ChangeType.toChangeType(): RenewalTelvaViaChangeType = when (this) {
    ChangeType.CHANGE_COMPANY -> RenewalTelvaViaChangeType.WORK
    ChangeType.CHANGE_DEPARTMENT -> RenewalTelvaViaChangeType.POSITION
    ChangeType.CHANGE_TITLE -> RenewalTelvaViaChangeType.TITLE
    ChangeType.CHANGE_ADDRESS -> RenewalTelvaViaChangeType.ADDRESS
}
