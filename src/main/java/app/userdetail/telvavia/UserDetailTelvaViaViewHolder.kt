package app.userdetail.telvavia

import androidx.recyclerview.widget.RecyclerView
import app.persondetail.databinding.CapturedImagePreviewSubcomponent
import com.welrerio.legacy.presentation.userdetail.UserDetailCallbacks

class UserDetailTelvaViaViewHolder(val binding: CapturedImagePreviewSubcomponent) : RecyclerView.ViewHolder(binding.getRoot()) {

    /**
     * All four callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onTelTextClick: UserDetailCallbacks.OnTelTextClickListener
    lateinit var onTelTextLongClick: UserDetailCallbacks.OnTelTextLongClickListener
    lateinit var onEmailTextClick: UserDetailCallbacks.OnEmailTextClickListener
    lateinit var detailClickListener: UserDetailCallbacks.OnDetailClickListener
}
