/*
 * An edit text that shows a list of strings as one line. With no entries it shows the placeholder;
 * with one, that entry ellipsized at the end; with more, the first entry trimmed to fit, followed
 * by a count of the rest. Setting texts builds that line at once, and onLayout rebuilds it when
 * the bounds change, because the trimmed form depends on the measured width. The list survives
 * recreation through a SavedState that wraps it in a Bundle.
 */
package com.welrerio.feature.advancedsearch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.welrerio.R

class EditTextList(
  context: Context,
  attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

  private val placeholder: String

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextList)
    // Index 0 is the first attribute of the EditTextList styleable; a missing value gives an empty
    // placeholder.
    placeholder = array.getString(0) ?: ""
    array.recycle()
  }

  var texts = emptyList<String>()
    set(value) {
      field = value
      // A null result leaves the current text as it is.
      buildEllipsizedText(placeholder, value)?.let {
        setText(it)
      }
    }

  private fun buildEllipsizedText(placeholder: String, texts: List<String>): String? {
    if (texts.isEmpty()) {
      // 文字なし -> プレースホルダーを表示
      return placeholder
    } else if (texts.size == 1) {
      // 1件だけの場合 -> 省略
      ellipsize = TextUtils.TruncateAt.END
      return texts[0]
    } else {
      ellipsize = null
      // 2件以上の場合
      // テキストの表示幅を取得
      val textViewWidth = measuredWidth - paddingLeft - paddingRight
      // 先頭と「他1件」の表示幅を計算
      var firstWord = texts[0]
      val moreText =
          resources.getQuantityString(
              R.plurals.advanced_search_condition_input_tag_more_text,
              texts.size - 1,
              texts.size - 1
          )
      var content = "$firstWord $moreText"

      // Drops one character at a time from the first entry until the whole line fits. For example,
      // with "Tokyo", "Osaka" and "Kyoto" it first tries "Tokyo" plus the plural text for 2, then
      // "Toky…" plus it, and so on. If the first entry runs out before the line fits, the method
      // returns null and the shown text stays unchanged.
      while (firstWord.isNotEmpty()) {
        val result = TextUtils.ellipsize(
            content,
            paint,
            textViewWidth.toFloat(),
            TextUtils.TruncateAt.END
        )
        // TextUtils.ellipsize returns the text as it was when it fits, so equal content means no
        // cut is needed.
        if (content.contentEquals(result)) {
          return content
        }

        val length = firstWord.length
        // 1文字ずつ減らしていく
        firstWord = firstWord.substring(0, length - 1)
        content = "$firstWord… $moreText"
      }
    }
    return null
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Only a changed layout can change the width, so passes without a change skip the rebuild.
    if (changed) {
      // layout が変わったときにテキストを作りなおす
      buildEllipsizedText(placeholder, texts)?.let {
        setText(it)
      }
    }

  }

  override fun onSaveInstanceState(): Parcelable {
    val parent = super.onSaveInstanceState()
    return SavedState(parent).apply {
      state = Bundle().apply {
        // The list is copied into an ArrayList because putStringArrayList takes that type.
        putStringArrayList(KEY_TEXTS, ArrayList(texts))
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // This assumes the state came from onSaveInstanceState above. Assigning texts afterwards runs
    // its setter, which rebuilds the shown line.
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    texts = savedState.state.getStringArrayList(KEY_TEXTS) ?: emptyList()
  }

  /**
   * Writes the texts Bundle after the view's own saved state, in the same order that
   * createFromParcel reads it back.
   */
  class SavedState : View.BaseSavedState {

    lateinit var state: Bundle

    constructor(parcel: Parcel) : super(parcel)
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeBundle(state)
    }

    companion object {
      @Suppress("unused")
      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> =
        object : Parcelable.Creator<SavedState> {
          @SuppressLint("ParcelClassLoader")
          override fun createFromParcel(parcel: Parcel): SavedState {
            val savedState = SavedState(parcel)
            savedState.state = Bundle()
            savedState.state = parcel.readBundle() ?: Bundle()
            return savedState
          }

          override fun newArray(size: Int): Array<SavedState?>? {
            return arrayOfNulls(size)
          }
        }
    }

  }

  companion object {
    const val KEY_TEXTS = "key.texts"
  }
}
