package com.welrerio.domain.constant

import java.io.Serializable

/**
 * 検索の対象とするデータの取得元
 */
sealed class SearchSource : Serializable {

    /**
     * ローカルキャッシュを用いて検索する
     */
    object Cache : SearchSource()


    /**
     * APIを用いて検索する
     */
    object Api : SearchSource()
}
