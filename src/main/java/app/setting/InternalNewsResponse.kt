package app.setting

import androidx.annotation.StringRes
import com.welrerio.R

/**
 * Why a vCard import failed; [message] is the text the import screen shows before it closes.
 */
enum class InternalNewsResponse(@StringRes val message: Int) {
    INVALID_FILE_FORMAT(R.string.telvavia_manual_vcard_import_error_invalid_file_format),
    OVER_MAX_FILE_SIZE(R.string.telvavia_manual_vcard_import_error_over_max_file_size),
    INVALID_VCARD_FORMAT(R.string.telvavia_manual_vcard_import_error_invalid_vcard_format),
    UNKNOWN(R.string.error_api_unknown_error_text),
}
