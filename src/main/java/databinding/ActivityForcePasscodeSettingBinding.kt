package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.feature.privacysetting.PasscodeInputView
import com.welrerio.feature.privacysetting.PasscodeUiState

/**
 * View binding of layout/activity_force_passcode_setting: the passcode pad with its footer, and
 * the submit section shown once a passcode is chosen, with the offer to unlock by biometrics.
 */
class ActivityForcePasscodeSettingBinding private constructor(private val rootView: View) : ViewBinding {

    class Footer(val root: View) {
        val forgotPasscodeButton: Button = root.findViewById(R.id.forgotPasscodeButton)
        val nextButton: Button = root.findViewById(R.id.nextButton)
    }

    class SubmitSection(val root: View) {
        val submitButton: Button = root.findViewById(R.id.submitButton)
        val enableButton: AppCompatButton = root.findViewById(R.id.enableButton)
    }

    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val passcodeInput: PasscodeInputView = rootView.findViewById(R.id.passcodeInput)
    val footer = Footer(rootView.findViewById(R.id.footer))
    val submitSection = SubmitSection(rootView.findViewById(R.id.submitSection))
    val doneSection: View = rootView.findViewById(R.id.doneSection)
    val doneButton: AppCompatButton = doneSection.findViewById(R.id.enableButton)

    override fun getRoot(): View = rootView

    /** Shows the pad while the passcode is entered, the submit section once it is chosen, and the done section once it is stored. */
    fun bindState(state: PasscodeUiState) {
        val entering = state is PasscodeUiState.Initial
        passcodeInput.visibility = if (entering) View.VISIBLE else View.GONE
        footer.root.visibility = if (entering) View.VISIBLE else View.GONE
        submitSection.root.visibility = if (state is PasscodeUiState.Complete) View.VISIBLE else View.GONE
        doneSection.visibility = if (state is PasscodeUiState.Submitting) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityForcePasscodeSettingBinding =
            ActivityForcePasscodeSettingBinding(inflater.inflate(R.layout.activity_force_passcode_setting, null, false))
    }
}
