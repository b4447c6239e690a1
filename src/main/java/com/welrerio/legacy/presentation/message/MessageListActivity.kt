package com.welrerio.legacy.presentation.message

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R

/**
 * The list of message threads, opened from the launcher when a message notification is tapped.
 */
class MessageListActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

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
