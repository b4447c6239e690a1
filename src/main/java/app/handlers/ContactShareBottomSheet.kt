/*
 * Bottom sheet with a share button and a close button. Dagger injects its dependencies on attach,
 * and the attaching context must implement VoidCallback. Share hands control to that host through
 * onComplete. Close records a tracking event and dismisses the sheet. The host reference lives
 * from onAttach to onDetach and the binding from onCreateView to onDestroyView.
 */
package app.handlers

import app.common.TextShareHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.event.ActionDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import databinding.ContactShareBottomSheetBinding
import dagger.android.HasAndroidInjector as AndroidInjectorHolder
import javax.inject.Inject
import viewmodel.ViewModelFactory

class ContactShareBottomSheet : BottomSheetDialogFragment(), AndroidInjectorHolder {
    /**
     * Store reference to activity
     */
    var host: VoidCallback? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var tracker: ActionDispatcher

    @Inject
    lateinit var textShareHelper: TextShareHelper

    private var binding: ContactShareBottomSheetBinding? = null

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields are set before any
        // fragment restoration that super may trigger.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        (context as? VoidCallback)?.let {
            // let yields Unit here, so the elvis throw only fires when the context does not
            // implement VoidCallback, failing the attach with IllegalArgumentException.
            host = it
        } ?: throw IllegalArgumentException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactShareBottomSheetBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point binding!! throws, so the view is not used past onDestroyView.
        binding = null
    }

    override fun onDetach() {
        // Once the host is cleared, a late share click does nothing, because of the host?. call.
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Share neither tracks nor dismisses; the host decides what follows.
        binding!!.shareButton.setOnClickListener {
            host?.onComplete()
        }

        binding!!.closeButton.setOnClickListener {
            tracker.track(ShareContactBottomSheetEvent.CloseButton)
            // Dismissal still goes ahead without throwing if the fragment's state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector
}
