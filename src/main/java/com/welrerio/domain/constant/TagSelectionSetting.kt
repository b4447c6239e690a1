package com.welrerio.domain.constant

/**
 * タグ選択時の設定値をもつクラス
 */
data class TagSelectionSetting(
    /**
     * 選択できるタグの上限数
     */
    val maxSize: Int,

    /**
     * 選択したタグに対応する子孫タグが存在しない場合に、
     * 子孫タグを選択する代わりに、子孫タグの親タグを選択するか
     */
    val selectParentIfMissing: Boolean
)
