package app.navigation2

import java.util.Date

/**
 * telvaViaId is passed up as cardId. Both dates may be null.
 */
class OwnedCardRef(
    telvaViaId: String,
    val date: Date?,
    val ownerName: String,
    val ownerDepartment: String,
    val ownerId: String,
    val updatedAt: Date?,
) : CardIdHolder(
    telvaViaId
)
