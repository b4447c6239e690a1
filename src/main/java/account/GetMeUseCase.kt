package account

import com.welrerio.domain.entity.Me
import me.MeRepositoryImpl

/**
 * Hands out the signed-in user's stored record through [meRepository].
 */
class GetMeUseCase(val meRepository: MeRepositoryImpl) {
    /** The signed-in user; throws when none is stored. */
    fun fetch(): Me = meRepository.getMe()
}
