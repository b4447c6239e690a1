/*
 * Row holder for a user summary. It keeps the binding and the callbacks that the tel and email
 * listener classes call. It also holds optional lambda listeners that stay null until they are
 * assigned.
 */
package app.userdetail.telvavia

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemUserSummaryBinding
import com.welrerio.legacy.presentation.userdetail.UserDetailCallbacks
import userdetail.TelType

class UserDetailTelvaViaViewHolder(val binding: ItemUserSummaryBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    /**
     * These lateinit callbacks must be assigned before any listener fires; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onTelTextClick: UserDetailCallbacks.OnTelTextClickListener
    lateinit var onTelTextLongClick: UserDetailCallbacks.OnTelTextLongClickListener
    lateinit var onEmailTextClick: UserDetailCallbacks.OnEmailTextClickListener
    lateinit var detailClickListener: UserDetailCallbacks.OnDetailClickListener

    /** The summary row's listeners, kept with the holder when it is bound. */
    var telClickListener: ((String, TelType) -> Unit)? = null
    /**
     * Like the other lambdas here, this is null until assigned, so callers must null-check it
     * before invoking it.
     */
    var emailClickListener: ((String, String?, String?) -> Unit)? = null
    var telLongClickListener: ((String, TelType) -> Unit)? = null
    var emailLongClickListener: ((String) -> Unit)? = null
}
