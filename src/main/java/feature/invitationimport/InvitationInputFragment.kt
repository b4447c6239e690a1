/*
 * Collects one address to invite as text and validates it. The input mode comes from the fragment
 * arguments. Once the view exists, a view-scoped coroutine loads the user record through the
 * presenter to fill the message with the company name and, in local-part mode, to show the company
 * domain after the field. getAddresses checks the text against a pattern for the mode and returns
 * either one address or an empty array with an error shown on the field.
 */
package feature.invitationimport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.toolbar.addOnTextChanged
import com.welrerio.R
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import databinding.InvitationInputBinding
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import ui.BaseFragment

class InvitationInputFragment : BaseFragment(), ContactSelection {
    /**
     * Read from the arguments bundle on first access. requireArguments throws if no arguments were
     * set, and the cast fails if the stored value is not an InvitationInputMode.
     */
    private val inputMode: InvitationInputMode by lazy {
        requireArguments().getSerializable(
            INPUT_MODE_KEY
        ) as InvitationInputMode
    }

    /** The mode as the fragment's injector reads it. */
    @JvmField
    val inputModeLazy: Lazy<InvitationInputMode> = lazy { inputMode }

    /**
     * Must be assigned before onViewCreated and getAddresses use it. Reading it while unassigned
     * throws.
     */
    lateinit var presenter: InvitationInputPresenter

    /**
     * Set in onAttach only when the host context implements InvitationInputListener, and cleared
     * in onDetach.
     */
    private var listener: InvitationInputListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView. The !! reads throw if they run outside
     * that window.
     */
    private var binding: InvitationInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InvitationInputBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InvitationInputListener) {
            listener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onConfirm() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coroutine uses the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val me = presenter.meLocalDataSource.getMeOrThrow()
            binding!!.messageText.text = getString(R.string.invitation_input_message_text, me.user.companyName)
            // hasSelection is passed to addOnTextChanged only after getMeOrThrow has returned.
            binding!!.mailTextInput.editText!!.addOnTextChanged(this@InvitationInputFragment::hasSelection)
            // The domain is shown with a leading at sign next to the field, and only in local-part
            // mode.
            if (inputMode is LOCAL_PART) {
                binding!!.domainText.text = "@${me.user.companyDomainName}"
                binding!!.domainText.visibility = View.VISIBLE
            }
        }
    }


    /**
     * True when the field holds at least one non-whitespace character. For example, "  " gives
     * false.
     */
    override fun hasSelection() = !binding!!.mailTextInput.editText!!.text.isBlank()

    /**
     * The mode is read from presenter.inputMode, not from this fragment's own inputMode. Text that
     * does not match gives an empty array, not null.
     */
    override fun getAddresses(): Array<String> {
        val contact = binding!!.mailTextInput.editText!!.text.toString()
        return when (presenter.inputMode) {
            is LOCAL_PART -> {
                // The whole text must match from start to end, and the pattern is compiled again
                // on each call.
                val pattern = Pattern.compile("^[a-zA-Z0-9\\\\!#\\\\$%&'\\\\*\\\\+\\\\/\\\\=\\\\?~\\\\^_`{\\\\|}\\\\. -]+$")
                if (pattern.matcher(contact).matches()) {
                    arrayOf(contact)
                } else {
                    // The error is set through presenter.fragment's binding, not through this
                    // fragment's own binding.
                    presenter.fragment.binding!!.mailTextInput.error =
                        presenter.fragment.getString(R.string.invitation_input_mail_format_error_text)
                    emptyArray()
                }
            }
            is EMAIL -> {
                // Unlike the local-part pattern, this one requires an at sign followed by a domain
                // part.
                val pattern = Pattern.compile("^[●a-zA-Z0-9!#\\$%&'\\*\\+/=\\?~\\^_`{\\|}\\. -]+@((\\[[●0-9]{1,3}\\.[●0-9]{1,3}\\.[●0-9]{1,3}\\.)|(([-a-zA-Z0-9_●]+\\.)+))([●a-zA-Z]{2,}|[●0-9]{1,3})(\\]?)$")
                if (pattern.matcher(contact).matches()) {
                    arrayOf(contact)
                } else {
                    presenter.fragment.binding!!.mailTextInput.error =
                        presenter.fragment.getString(R.string.invitation_input_mail_format_error_text)
                    emptyArray()
                }
            }
        }
    }

    companion object
}
