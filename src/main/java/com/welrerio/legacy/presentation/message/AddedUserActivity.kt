/*
 * Shows a screen listing the users passed in its start intent. onCreate picks the title from the
 * display type, then adds one padded text row per list entry. Nothing is loaded afterwards.
 */
package com.welrerio.legacy.presentation.message

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dispatch3.IntentExtras
import app.mention.MentionUser
import com.welrerio.R

/**
 * Lists the users added to a message, handed in under "key.mentioned.users"; "key.display.type"
 * says whether they were added as members or tagged in a mail.
 */
class AddedUserActivity : AppCompatActivity() {

    /**
     * Passed as a serializable extra, and its resource becomes the screen title. A missing or
     * differently typed extra leaves the default title.
     */
    enum class DisplayType(val titleRes: Int) {
        ADD_USER(R.string.added_user_title_text),
        MAIL_TAGGING_ADD_USER(R.string.added_user_mail_tagging_title_text),
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_added_user)
        (intent.getSerializableExtra(KEY_DISPLAY_TYPE) as? DisplayType)?.let { setTitle(it.titleRes) }
        val list = findViewById<LinearLayout>(R.id.addedUserList)
        // A missing list gives no rows. Entries of any type are accepted: a MentionUser shows its
        // name, and anything else shows its toString.
        IntentExtras.getListExtra<Any?>(intent, KEY_MENTIONED_USERS).orEmpty().forEach { user ->
            list.addView(TextView(this).apply {
                setPadding(0, 16, 0, 16)
                text = if (user is MentionUser) user.name else user.toString()
            })
        }
    }

    companion object {
        const val KEY_MENTIONED_USERS = "key.mentioned.users"
        const val KEY_DISPLAY_TYPE = "key.display.type"
    }
}
