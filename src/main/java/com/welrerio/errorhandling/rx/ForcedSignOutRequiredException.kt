package com.welrerio.errorhandling.rx

/**
 * An API call failed in a way that requires the user to be signed out.
 */
class ForcedSignOutRequiredException : RuntimeException()
