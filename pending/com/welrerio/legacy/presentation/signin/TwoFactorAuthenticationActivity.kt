package com.welrerio.legacy.presentation.signin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.welrerio.R
import databinding.ApexBalloonBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import progress.ProgressController
import store.OneTimePasswordLoginStateStore
import store.TwoFactorAuthViewModel
import app.toolbar.ToolbarUtils
import util.LazyFactory

class TwoFactorAuthenticationActivity : BaseActivity() {
    lateinit var binding: ApexBalloonBinding

    @Inject
    lateinit var viewModel: TwoFactorAuthViewModel

    @Inject
    lateinit var oneTimePasswordLoginStateStore: OneTimePasswordLoginStateStore
    /**
     * Both collectors reach the progress UI through this one property, always by reading .value.
     */
    val stateStoreLazy = LazyFactory.create { ProgressController(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApexBalloonBinding.inflate(layoutInflater).also { setContentView(it.root) }

        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back) {
            finish()
        }

        binding.openMailButton.setOnClickListener {
            openEmailClient()
        }

        binding.cancelButton.setOnClickListener {
            cancelAuth()
        }

        binding.submitButton.setOnClickListener {
            // The typed text is passed on unchanged, so empty or untrimmed input also reaches
            // startSignIn.
            val token = binding.codeEditText.text.toString()
            viewModel.startSignIn(token)
        }

        // repeatOnLifecycle cancels collection when the activity stops and restarts it on the next
        // start, so the collectors never update views of a stopped screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                oneTimePasswordLoginStateStore.loginState.collect(
                    TwoFactorAuthStateCollector(this@TwoFactorAuthenticationActivity)
                )
            }
        }

        // Error states come from a separate flow with their own collector; both collections run
        // side by side in lifecycleScope.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                oneTimePasswordLoginStateStore.errorState.collect(
                    ErrorStateCollector(this@TwoFactorAuthenticationActivity)
                )
            }
        }
    }

    private fun openEmailClient() {
        val mailIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("mailto:")
        }

        // The mailto: VIEW intent only checks that some mail app exists. The intent actually
        // started is MAIN with APP_EMAIL, which opens the mail app itself rather than a compose
        // screen.
        if (mailIntent.resolveActivity(this.packageManager) != null) {
            startActivity(Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
            })
        } else {
            Toast.makeText(this, R.string.two_factor_authentication_no_email_intent_error_text, Toast.LENGTH_LONG).show()
        }
    }

    private fun cancelAuth() {
        finish()
    }

    companion object {
        const val requestCode: Int = 0
    }
}
