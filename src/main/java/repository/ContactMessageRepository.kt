package repository

import com.welrerio.domain.entity.Me

/**
 * What the contact message list reads besides the message API: the signed-in user, from the record
 * stored at sign-in and sync (a copy is tracked by whether the signed-in user wrote it).
 */
class ContactMessageRepository(private val meRepository: MeRepository) {
    fun fetchMe(): Me = meRepository.getMeNonNull()
}
