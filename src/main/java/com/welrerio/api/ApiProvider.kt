package com.welrerio.api

/**
 * Hands an action creator the API client it calls; callers cast service to the client they need
 * (HidePromotionContentActionCreator: PromotionApiClient).
 */
class ApiProvider(val service: Any)
