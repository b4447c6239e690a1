package app.information

import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.feature.main.MainActivity

/**
 * _id picks the branch. For 0 _receiver must be an InformationDetailPresenter, and for any other
 * value it must be a MainActivity.
 */
internal class MainFunctionReference(val _id: Int, val _receiver: Any) : () -> Unit {
    override fun invoke() {
        when (_id) {
            0 -> {
                (_receiver as InformationDetailPresenter).loadInformation()
                return
            }
            else -> {
                // Throws ClassCastException if _receiver does not match this branch.
                val receiver = _receiver as MainActivity
                val fragment = MessageDialogFragment.Factory.createOk()
                fragment.requireArguments().putInt("title.id",R.string.other_alert_title_url_send_complete_text)
                fragment.setMessageId(R.string.other_alert_description_url_send_complete_text)
                val fragmentManager = receiver.getSupportFragmentManager()
                fragment.showIn(fragmentManager)
                return
            }

        }
    }
}
