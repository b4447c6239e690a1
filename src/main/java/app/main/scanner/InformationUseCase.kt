/*
 * Returns the unread count by querying InformationApi with the UNREAD scope and reading count from
 * the response.
 */
package app.main.scanner

import api.InformationApi
import com.welrerio.domain.constant.InformationScope

class InformationUseCase(private val informationApi: InformationApi) {

  suspend fun getUnreadCount(): Int {
    return informationApi.getInformationCount(InformationScope.UNREAD).count
  }
}
