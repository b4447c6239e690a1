/*
 * Serializable record of a risk assessment: the status and its text, an optional page URL, shared
 * remarks, the evaluating user, the evaluation time and an auto-evaluation flag.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

data class RiskAssessmentInfo(
    val evaluationStatus: EvaluationStatus, // 注意度
    val evaluationStatusText: String, // 注意度ステータス
    val evaluationStatusUrl: String?, // リスク判定ページ
    val sharedRemarks: String?, // 共通備考
    val evaluateUser: EvaluateUser?, // 判定ユーザ
    val evaluateDateTime: Date?, // 判定日時
    val isAutoEvaluated: Boolean? // 自動判定かどうか
) : Serializable
