package com.welrerio.domain.entity

import android.graphics.Point

/**
 *　自動遷移の定義用インターフェイス
 */
interface AutoBothSidesBackDetector {

    /**
     *
     * 自動遷移の条件を指定
     *
     * @return  指定処理の判定
     */
    fun isDetected(center: Point): Boolean
}
