/*
 * Adapts a single-string callback to onFieldChanged, choosing the field from kind.
 */
package app.companydetail

import app.field.InformationField

class SanatoriumSecurityCallback(
    private val onFieldChanged: (InformationField, String) -> Unit,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Only kind 0 maps to HAS_SANATORIUM; any other value, including negatives, maps to
        // SECURITY_CODE.
        when (kind) {
            0 -> onFieldChanged(InformationField.HAS_SANATORIUM, value)
            else -> onFieldChanged(InformationField.SECURITY_CODE, value)
        }
    }
}
