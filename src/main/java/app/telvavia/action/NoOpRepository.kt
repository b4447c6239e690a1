/*
 * Declares NoOpRepository, a ContactSyncRepository with no body.
 */
package app.telvavia.action

import app.repository.ContactSyncRepository

class NoOpRepository : ContactSyncRepository
