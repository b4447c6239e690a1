package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonId
import java.util.Date

/** 人に紐づく最古のバーチャル名刺交換情報 */
data class VirtualCardOldestExchangeWithPerson(
    /** 受信した履歴ID */
    val incomingHistoryId: String?,
    /** 送信した履歴ID */
    val outgoingHistoryId: String?,
    /** バーチャル名刺交換の種類 */
    val exchangeType: ExchangeHistoryType,
    /** 交換日時 */
    val date: Date,
    /** 送信・返信しあったかどうか */
    val exchangedEachOther: Boolean,
    /** 相手の人情報 */
    val personInfo: PersonInfo?,
    /** 送り返しできるかどうか */
    val canSendBack: Boolean
) {
    /** 相手の人情報 */
    data class PersonInfo(
        val personId: PersonId?,
        val telvaViaId: TelvaViaId?,
        val personName: Name,
        val companyName: String?,
        val isDigitized: Boolean
    )
}
