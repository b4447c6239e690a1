package me

import com.welrerio.domain.entity.Uuid
import data.local.MeRepository

/**
 * The signed-in user's uuid, kept in whichever store the cache setting makes current.
 */
class MeRepositoryHolder(private val meRepository: MeRepository) {

    fun save(uuid: Uuid) = meRepository.currentSource().saveUuid(uuid)

    /** Null when no uuid has been saved. */
    fun currentUuid(): Uuid? = meRepository.currentSource().getAccessToken()?.let { Uuid(it) }
}
