package dialogstate

import app.companydetail2.DataSourceInfo

/**
 * Only one dialog state holds at a time; NoDialogEvent means nothing is shown.
 */
sealed interface DialogEvent {
    /** ダイアログを表示しない */
    object NoDialogEvent : DialogEvent

    /** 情報アイコンのダイアログの表示 */
    data class InformationIconDialogShown(val properties: DataSourceInfo) : DialogEvent

    /** プレフィックス確認の表示 */
    data class PrefixConfirmDialogShown(
        val prefixedPhoneNumber: String,
        val phoneNumber: String
    ) : DialogEvent
}
