/*
 * Empties every Room table by casting the holder's database to IconTutorialManager, then its
 * database to WelrerioDatabase; either cast throws on another type.
 */
package data.local

import app.company.detail.CompanyDetailHolder
import app.dialog.IconTutorialManager
import com.welrerio.data.local.room.WelrerioDatabase

suspend fun CompanyDetailHolder.clearAllTables() {
    ((database as IconTutorialManager).database as WelrerioDatabase).clearAllTables()
}
