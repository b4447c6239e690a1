package qrcode.flux

import android.content.Context
import app.resources.ids.BindableString

class QrCodeViewProperty(
    val userName: BindableString?,
    val companyName: BindableString?,
    val departmentTitle: BindableString?,
    val expiredDateTimeText: String,
    val receivingCountText: String,
) {
    /**
     * Holds the Context that resolves the expiry and receiving-count strings.
     */
    class ViewContextHolder(val context: Context)
}
