package com.welrerio.legacy.presentation.message

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.ErrorRetryPresenter
import com.google.android.material.snackbar.Snackbar
import com.welrerio.R

/**
 * The list of message threads, opened from the launcher when a message notification is tapped.
 */
class MessageListActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    /** A failed load offers its retry on a snackbar over the list; the action runs it. */
    fun getErrorViewController(): ErrorRetryPresenter.RetryErrorHandler =
        ErrorRetryPresenter.RetryErrorHandler { onRetry ->
            Snackbar.make(recyclerView, R.string.common_network_error_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.error_retry_text) { onRetry() }
                .show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_list)
        setTitle(R.string.message_list_title_text)
        recyclerView = findViewById(R.id.messageList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        progressBar = findViewById(R.id.messageListProgress)
    }

    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
