package com.welrerio.feature.signout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import app.ui.common.MessageDialogFragment
import app.intent2.IntentFactoryImpl
import progress.ProgressDialogWrapper
import signout.SignOutPresenter

class SignOutActivity : BaseActivity(), MessageDialogFragment.ResultListener {

    lateinit var presenter: SignOutPresenter
    lateinit var router: IntentFactoryImpl
    val progressDialog: ProgressDialogWrapper by lazy {
        ProgressDialogWrapper(this)
    }

    /**
     * Either dialog signs out with API errors ignored, whether it was cancelled or not. Other tags
     * do nothing.
     */
    override fun onResult(tag: String?, cancelled: Boolean, data: Bundle?) {
        when (tag) {
            TAG_IP_ADDRESS_REJECTED,
            TAG_CACHE_SETTING_CHANGED -> presenter.signOut(true)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog.dialog.show()
        // Defaults to false when the extra is absent.
        val ignoreApiError = intent.getBooleanExtra(KEY_IGNORE_API_ERROR, false)
        val cause = (intent.getSerializableExtra(KEY_CAUSE) as? SignOutCause)
        presenter.dispatchKey.reset()
        // With no cause, or an expired password, invalid access token or forced version up,
        // sign-out runs directly. Any other cause goes to startSignOut along with the cause.
        if (cause == null ||
            cause is SignOutCause.ExpiredPassword || cause is SignOutCause.InvalidAccessToken || cause is SignOutCause.ForceVersionUp) {
            presenter.signOut(ignoreApiError)
        } else {
            presenter.startSignOut(ignoreApiError, cause)
        }
    }

    /**
     * IP アドレス制限によりログアウトすることをダイアログで表示する
     */
    fun showIpAddressRejectedDialog(rejectedIpAddress: String) {
        // The rejected IP address is filled into the message text.
        val message = getString(R.string.error_http_forbidden_error_text, rejectedIpAddress)
        MessageDialogFragment.createOk().apply {
            setMessage(message)
        }.show(supportFragmentManager, TAG_IP_ADDRESS_REJECTED)
    }

    /**
     * 管理者による設定変更でログアウトすることをダイアログで表示する
     */
    fun showCacheSettingChangedDialog() {
        MessageDialogFragment.createOk().apply {
            setMessage("\u7ba1\u7406\u8005\u306b\u3088\u308a\u8a2d\u5b9a\u304c\u5909\u66f4\u3055\u308c\u305f\u305f\u3081\u3001\u30ed\u30b0\u30a2\u30a6\u30c8\u3057\u307e\u3059")
        }.show(supportFragmentManager, TAG_CACHE_SETTING_CHANGED)
    }

    override fun onDestroy() {
        // The sync lifecycle is stopped before the activity's own teardown.
        presenter.syncLifecycle.stop()
        super.onDestroy()
    }

    companion object {

        /**
         * APIアクセス時のエラーレスポンスを無視するかどうか
         */
        private const val KEY_IGNORE_API_ERROR: String = "key.ignore.api.error"

        private const val KEY_CAUSE: String = "key.cause"

        private const val TAG_IP_ADDRESS_REJECTED: String = "tag.ip.address.rejected"

        private const val TAG_CACHE_SETTING_CHANGED: String = "tag.cache.setting.changed"

        fun createIntent(
            context: Context,
            ignoreApiError: Boolean,
            isSignOutNecessary: Boolean,
        ): Intent {
            return Intent(context, SignOutActivity::class.java).apply {
                // When sign-out is necessary, the current task is cleared and a new one started,
                // so this becomes the only activity. Otherwise SINGLE_TOP only reuses an instance
                // already on top.
                flags = if (isSignOutNecessary) {
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                putExtra(KEY_IGNORE_API_ERROR, ignoreApiError)
            }
        }

        /**
         * Sign-out with a cause always ignores API errors and always clears the task.
         */
        fun createIntentForCause(context: Context, cause: SignOutCause): Intent {
            return createIntent(context, true, true).also {
                it.putExtra(KEY_CAUSE, cause)
            }
        }
    }
}
