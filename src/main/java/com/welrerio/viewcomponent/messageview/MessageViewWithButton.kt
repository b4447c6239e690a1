package com.welrerio.viewcomponent.messageview

import androidx.annotation.StringRes
import com.welrerio.R

/**
 * The message view's error content and layout styles, as the screens hand them to [MessageView].
 */
object MessageViewWithButton {
    enum class LayoutStyle { Default, WhiteBackground }

    /** A message with a title and a button label, each a string resource. */
    enum class Data(@StringRes val title: Int, @StringRes val message: Int, @StringRes val button: Int) {
        NETWORK_ERROR(R.string.person_detail_network_error_title_text, R.string.common_network_error_message, R.string.common_retry_text),
        FORBIDDEN(R.string.person_detail_unknown_error_title_text, R.string.error_http_forbidden_error_text, R.string.common_retry_text),
        UNKNOWN_ERROR(R.string.person_detail_unknown_error_title_text, R.string.error_api_unknown_error_text, R.string.common_retry_text),
    }
}
