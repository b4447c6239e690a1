package com.welrerio.domain.entity

import com.welrerio.domain.constant.TagShareType

import java.io.Serializable

/**
 * タグデータモデル
 * @property id タグの一意性を担保するためのID
 * @property name タグの名称
 * @property owner タグを保有するユーザ
 * @property shareType タグの共有設定種類
 */
data class Tag(
    val id: String,
    val name: String,
    val owner: User,
    val shareType: TagShareType,
    val parentId: String,
    val hasChildren: Boolean
) : Comparable<Tag>, Serializable {

    /**
     * 親タグか判定
     *
     * @return true 親タグである false 親タグ以外である
     */
    fun isParent(): Boolean {
        // An empty parentId marks a top-level tag.
        return parentId.isEmpty()
    }

    /**
     * あいうえお順に並べ替え
     */
    override operator fun compareTo(other: Tag): Int {
        // Ordering uses name, so tags with different ids but equal names compare as 0.
        return name.compareTo(other.name)
    }

    /**
     * IDが一致するがどうかで等号を判定
     * @param other 比較対象
     */
    override fun equals(other: Any?): Boolean {
        // Only id decides equality, matching hashCode, so sets and maps treat same-id tags as one.
        return if (other is Tag) {
            // IDが一致していれば同じ
            id == other.id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
