package account

import me.MeRepositoryImpl

/**
 * Hands out the signed-in user's stored record through [meRepository].
 */
class GetMeUseCase(val meRepository: MeRepositoryImpl)
