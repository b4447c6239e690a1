package app.repository

import com.welrerio.domain.entity.DeviceCallLogPagingParam

import app.calllog.ListContent

import app.token.TokenClaims

interface CallLogRepository {

    fun isActive(): ListContent
    fun stopSync()
    /**
     * pageNumber is a String here, not PageNumber, and the TokenClaims argument may be null.
     */
    suspend fun fetchContacts(pageNumber: String, from: TokenClaims?): Any?
    suspend fun fetchContactDetail(contactId: String, cursorToken: TokenClaims?): Any?
    suspend fun mapToFullModel(claims: TokenClaims?): Any?
    fun syncCallLog(): Boolean
    suspend fun importContactImage(data: DeviceCallLogPagingParam): Any?

}
