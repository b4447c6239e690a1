package com.welrerio.feature.virtualcard

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.event.ActionDispatcher
import app.telvavia.model.IntentFactory
import app.exchange.VirtualCardSource
import app.intent2.IntentFactoryImpl
import app.navigation2.LockState
import app.ui2.DispatchStateObserver
import app.viewmodel.VirtualCardActionCreator
import base.BaseActivity
import coroutine.ActivityCoroutineScope
import data.local.PrivacySettingLocalDataSource
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import app.handlers.PasscodeLock
import app.screen3.PinCodeInputEventStore
import app.state2.PinCodeInputEvent
import virtualcard.dispatch.action.DispatchStateStore

class VirtualCardDispatchActivity : BaseActivity(), CoroutineScope {

    private val scope = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    fun provideRouter(): IntentFactory = legacyModuleRouter

    fun getRouter(): IntentFactory = provideRouter()

    @Inject
    lateinit var dispatchStateStore: DispatchStateStore

    @Inject
    lateinit var actionCreator: VirtualCardActionCreator

    @Inject
    lateinit var privacySettingLocalDataSource: PrivacySettingLocalDataSource

    @Inject
    lateinit var passcodeLock: PasscodeLock

    @Inject
    lateinit var pinCodeInputEventStore: PinCodeInputEventStore

    @Inject
    lateinit var lockScreenHelper: ActionDispatcher

    /** The analytics tracker (injected as [lockScreenHelper]) under the name the dispatch observer tracks with. */
    val tracker: ActionDispatcher get() = lockScreenHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the extra is absent; the cast throws if the extra holds another type.
        val dorviRiaUrlFromMyCards = intent.getSerializableExtra("EXTRA_MY_EIGHT_CARD_FALLBACK_LINK") as VirtualCardSource?
        val dorviRiaUrlFromDeepLink = intent.dataString

        // A deep link URI takes priority; the fallback extra is used only when the intent has no
        // data string.
        dorviRiaUrlFromDeepLink?.let { url ->
            actionCreator.scope.launch(Dispatchers.IO) {
                actionCreator.executePermalink(url)
            }
        } ?: dorviRiaUrlFromMyCards?.let { source ->
            actionCreator.scope.launch(Dispatchers.IO) {
                actionCreator.receiveEightVirtualCardLink(source)
            }
        }
            ?: throw IllegalArgumentException("VirtualCard source not found")


        val isLockDisabled = privacySettingLocalDataSource.getLockState() == LockState.NONE
        val isPasscodeLocked = passcodeLock.isLocked()

        // With no lock set, or while the passcode is unlocked, observation starts at once without
        // waiting for PIN input.
        if (isLockDisabled || !isPasscodeLocked) {
            dispatchStateStore.state.observe(
                this,
                DispatchStateObserver(this)
            )
            return
        }

        // Start observing the dispatch state after a successful PIN code input event, then stop listening.
        lifecycleScope.launch {
            pinCodeInputEventStore.inputEvents.consumeEach { event ->
                when (event) {
                    // Only a correct PIN (the lock screen sends Loading) starts observation, so dispatch depends on the PIN outcome.
                    PinCodeInputEvent.Failure -> Unit
                    PinCodeInputEvent.Loading, PinCodeInputEvent.Success -> {
                        dispatchStateStore.state.observe(
                            this@VirtualCardDispatchActivity,
                            DispatchStateObserver(this@VirtualCardDispatchActivity)
                        )
                        cancel()
                    }
                }
            }
        }
    }

    /** The activity's injection module; its injector factory builds it under the shorter name. */
    open class InjectionModule

    class Module : InjectionModule()

    companion object
}
