package com.welrerio.feature.virtualcard

import actioncreator.InitializeStateStore
import actioncreator.ScreenInstanceApiActionCreator0 as ScreenInstanceApiActionCreator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.binding2.ViewerBaseBinding
import app.callbacks2.ActionInvoker
import app.ui2.InitialLoadingFragmentArgs
import app.ui2.StateObserver
import base.BaseFragment
import coroutine.ActivityCoroutineScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class InitialLoadingFragment : BaseFragment(), CoroutineScope {

    private val scope = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var binding: ViewerBaseBinding

    @Inject
    lateinit var initializeActionCreator: ScreenInstanceApiActionCreator

    @Inject
    lateinit var initializeStateStore: InitializeStateStore

    private val args: InitialLoadingFragmentArgs by navArgs()

    /**
     * Runs on every attach, before any view exists; the injected creator must already be set here
     * or the lateinit access throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeActionCreator.execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = ViewerBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One invoker handles the button clicks of both messages.
        ActionInvoker(4, this).apply {
            binding.topMessage.setOnButtonClick { invoke() }
            binding.bottomMessage.setOnButtonClick { invoke() }
        }

        // Tied to the view lifecycle, so a recreated view does not add a second observer to the
        // same store.
        initializeStateStore.state.observe(
            viewLifecycleOwner,
            StateObserver(this)
        )
    }

    companion object
}
