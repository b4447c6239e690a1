package app.password.validation

import com.welrerio.R
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import com.welrerio.view.util.view.ValidationFailedException
import toast.util.ValidatingTextWatcher
import ui.recycler.StringResolver

class PasswordValidators(val activity: PasswordSettingActivity) {
    val strings = StringResolver(activity.applicationContext)

    // 現在のパスワードのバリデーション
    val currentPasswordValidator = object : ValidatingTextWatcher.Validator {
        override fun check(value: String) {
            requireNonBlank(value, R.string.account_setting_current_password_placeholder_text)
        }
    }

    // 新しいパスワードのバリデーション
    val newPasswordValidator = object : ValidatingTextWatcher.Validator {
        override fun check(value: String) {
            requireNonBlank(value, R.string.account_setting_new_password_placeholder_text)
            // Compares with the current-password field's text at validation time, so the new
            // password must differ from what is typed there now.
            if (activity.getCurrentPasswordField().getText() == value) {throw ValidationFailedException(strings.getString2(R.string.account_setting_alert_password_already_used_error_text))}

            // Runs after the blank check; 8 characters passes and 7 fails.
            if (value.length < 8) throw ValidationFailedException(strings.getString2(R.string.error_invalid_unsafety_password_text))
        }
    }

    // 再入力のバリデーション
    val reentryValidator = object : ValidatingTextWatcher.Validator {
        override fun check(value: String) {
            requireNonBlank(value, R.string.account_setting_new_password_reentry_placeholder_text)
            // Must equal the new password field exactly, with no trimming, so a trailing space
            // fails.
            if (activity.getNewPasswordField().getText() != value) throw ValidationFailedException(strings.getString2(R.string.account_setting_alert_password_didnot_match_error_text))
        }

    }

    private fun requireNonBlank(s: String, strRes: Int) {
        if (s.isBlank().not()) return
        // The field's placeholder text fills the argument of the required-field message.
        throw ValidationFailedException(strings.getFormattedString(R.string.error_required_text, *arrayOf<Any>(strings.getString2(strRes))))
    }
}
