package service

import api.UserProfileApi

/**
 * Hands out the user-profile API to the use cases that read colleagues' profiles.
 */
class UserProfileApiProvider(val api: UserProfileApi)
