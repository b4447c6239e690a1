/*
 * Texts bound to the QR code view, each exposed as a plain field through @JvmField;
 * ViewContextHolder wraps the Context used for string lookups.
 */
package qrcode.flux

import android.content.Context
import app.resources.ids.BindableString

class QrCodeViewProperty(
    @JvmField
    val userName: BindableString?,
    @JvmField
    val companyName: BindableString?,
    @JvmField
    val departmentTitle: BindableString?,
    @JvmField
    val expiredDateTimeText: String,
    @JvmField
    val receivingCountText: String,
) {
    class ViewContextHolder(val context: Context)
}
