package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrerio.R

/**
 * The cards that could not be read and wait to be typed in by hand.
 */
class UnreadableBizCardsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unreadable_biz_cards)
        setTitle(R.string.unreadable_biz_cards_title_text)
    }
}
