/*
 * Draws one settings row from XML attributes: an icon, a title, a description, optional dividers
 * and a badge. The click listener is kept in a field instead of being given to the base view. It
 * fires only from the two dispatch overrides, on release of the D-pad centre or Enter key and on
 * each touch release.
 */
package com.welrerio.legacy.presentation.setting

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.welrerio.R
import itembinding.SettingItemBinding
import kotlin.concurrent.thread
import styleable.SettingItemStyleable

/**
 * 設定系共通Viewの表示
 * @param context : Context
 * @param attrs   : AttributeSet
 */
class SettingItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private lateinit var binding: SettingItemBinding
    /**
     * Stays null until a listener is set; while null, key and touch releases trigger nothing.
     */
    private var clickListener: View.OnClickListener? = null

    init {
        bindItem(context, attrs)
    }

    /**
     * 親Viewからのイベント処理
     *
     * @param event   : KeyEvent
     * @return 親クラスでの処理結果
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.action) {
            KeyEvent.ACTION_UP -> {
                when (event.keyCode) {
                    //  OK、D-Padのセンターキー押下時、ViewのonClickを強制的に呼ぶ
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER ->
                        clickListener?.onClick(this)
                    else -> {
                        // Noop
                    }
                }
                super.dispatchKeyEvent(event)
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * クリック処理を内部に登録
     *
     * @param listener      : クリック処理
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // The base class never receives the listener, so this field is the only route clicks take.
        clickListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(event)
        // Created on the thread that dispatches touches, so posts run on that thread's looper.
        val handler = Handler()
        when (event.action) {
            // The worker thread only posts, so the click runs later on the dispatching thread,
            // after this dispatch returns.
            MotionEvent.ACTION_UP -> thread {
                handler.post { clickListener?.onClick(this) }
            }
        }
        return result
    }

    /**
     * 独自ボタンのbindingと個別設定および表示
     *
     * @param context   : 表示元のcontext
     * @param attrs     : 上記Viewに対する独自設定値
     */
    private fun bindItem(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, false)
        addView(view)
        binding = SettingItemBinding.bind(view).apply {
            val attributes = context.theme.obtainStyledAttributes(attrs, SettingItemStyleable.ATTRIBUTES, 0, 0)
            try {
                // インデックスはSettingItemStyleable.ATTRIBUTES内の属性の並び順
                attributes.getDrawable(3)?.let { icon.setImageDrawable(it) }
                attributes.getString(4)?.let { text.text = it }
                attributes.getString(2)?.let { description.text = it }
                // Dividers and the badge stay hidden when the attribute is absent, and a missing
                // icon or string keeps the layout's own value.
                topDivider.isVisible = attributes.getBoolean(5, false)
                bottomDivider.isVisible = attributes.getBoolean(1, false)
                badge.isVisible = attributes.getBoolean(0, false)
            } finally {
                // Placed in finally so the typed array is released even if a read throws.
                attributes.recycle()
            }
        }
    }

    /**
     * Description View取得
     *
     * @return 対応するView
     */
    fun getDescription() = binding.description as TextView
}
