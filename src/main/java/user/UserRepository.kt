package user

import com.welrerio.domain.entity.Me
import data.local.MeRepository

/** The signed-in user as the company screens read it (the record stored at sign-in and sync). */
class UserRepository(private val meRepository: MeRepository) {
    fun fetchMe(): Me = meRepository.getMeNonNull()
}
