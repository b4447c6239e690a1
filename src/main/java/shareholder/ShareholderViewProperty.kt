/*
 * One shareholder table row, with every column already formatted as text.
 */
package shareholder

data class ShareholderViewProperty(
    val name: String,
    val numberOfShare: String,
    val shareRatio: String,
)
