/*
 * Lists the users who have joined a message, loading them according to the MessageMode extra: a
 * Reply loads the thread's users by threadId, and a New loads the users already selected. Only
 * Reply mode adds a toolbar button that opens UserSelectionActivity and reloads the list when that
 * screen returns RESULT_OK. State from JoiningUserStore is observed and passed to ActionHandler.
 */
package com.welrerio.legacy.presentation.message

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.information.ActionHandler
import com.welrerio.R
import com.welrerio.domain.entity.New
import com.welrerio.domain.entity.Reply
import databinding.ActivityJoiningUserBinding
import extensions.addToolbarBackNavigation
import extensions.addWrappedActionMenuItem
import joining.JoiningUserActionCreator
import feature.joininguser.flux.JoiningUserStore
import messaging.JoiningUserListAdapter
import presentation.MessageBaseActivity
import com.welrerio.domain.entity.MessageMode
import javax.inject.Inject

/**
 * メッセージの参加ユーザーを表示するActivity
 */
class JoiningUserActivity : MessageBaseActivity() {
    companion object {
        const val defaultResult = 0
    }

    lateinit var binding: ActivityJoiningUserBinding

    @Inject
    lateinit var adapter: JoiningUserListAdapter

    @Inject
    lateinit var joiningUserActionCreator: JoiningUserActionCreator

    /**
     * First read in onCreate. A missing extra throws IllegalArgumentException, and an extra of
     * another type throws ClassCastException from the cast.
     */
    private val lazyMessageMode = lazy {
        intent?.getSerializableExtra("key.message.mode") as MessageMode?
            ?: throw IllegalArgumentException("Unknown Message Mode In User Adding.")
    }
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity is started.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) loadJoiningUsers()
        }

    private val viewModel: JoiningUserStore by viewModels()

    fun loadJoiningUsers() {
        // A MessageMode that is neither Reply nor New matches no branch, so nothing is loaded.
        when (lazyMessageMode.value) {
            is Reply -> {
                // The explicit cast is needed because a lazy's value is a getter call and cannot
                // be smart-cast.
                val reply = lazyMessageMode.value as Reply
                joiningUserActionCreator.loadThreadUsers(reply.threadId)
            }
            is New -> {
                val newMode = lazyMessageMode.value as New
                joiningUserActionCreator.loadSelectedUsers(newMode.selectedUsers)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJoiningUserBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.toolbar.apply {
            addToolbarBackNavigation(R.drawable.ic_arrow_back) { finish() }
            setTitle(R.string.message_joining_user_header_title_text)
        }
        when (lazyMessageMode.value) {
            is New -> Unit

            is Reply ->
                binding.toolbar.addWrappedActionMenuItem(
                    null,
                    getString(R.string.message_joining_user_add_button_text)
                ) {
                    resultLauncher.launch(UserSelectionActivity.createIntent(this, lazyMessageMode.value))
                }
        }
        binding.joinButton.setOnButtonClick { loadJoiningUsers() }

        binding.cancelButton.setOnButtonClick { finish() }
        // The activity itself receives the adapter's callbacks.
        adapter.listener = this
        binding.list.adapter = adapter
        // The first load runs after the adapter is attached, so the loaded users have a list to
        // appear in.
        loadJoiningUsers()

        viewModel.state.observe(this)
        {
            ActionHandler(2, this)(it)
        }
    }
}
