/*
 * Callbacks for removing a telvaVia entry and for clicking its id.
 */
package app.telvavia.list

import com.welrerio.domain.entity.TelvaViaId
import app.companydetail2.TelvaViaMessage

interface TelvaViaActionListener {
    fun onTelvaViaRemoveClick(telvaVia: TelvaViaMessage)
    fun onTelvaViaIdClick(telvaViaId: TelvaViaId)
}
