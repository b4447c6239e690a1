package com.welrerio.feature.virtualcard.registration.digitization

import app.analytics.event.ActionDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.binding2.RegistrationCompleteBaseBinding
import app.handlers.SectionClickListener
import app.handlers.ViewClickHandler
import app.intent2.IntentFactoryImpl
import tracking.DigitizingNavigationEvent

class DigitizingTelvaViaFragment : BaseFragment() {
    lateinit var binding: RegistrationCompleteBaseBinding
    lateinit var legacyModuleRouter: IntentFactoryImpl

    lateinit var tracker: ActionDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Pass false so the fragment manager, not the inflater, adds the root to the container.
        binding = RegistrationCompleteBaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The listeners go here because the binding exists only after onCreateView. The tracker must
     * be assigned before this runs, or lateinit access throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.backButton.setOnClickListener(ViewClickHandler(2, this))
        binding.registerText.setOnClickListener(SectionClickListener(3, this))

        tracker.track(DigitizingNavigationEvent(11))
    }
}
