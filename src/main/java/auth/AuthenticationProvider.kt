package auth

/**
 * Who authenticated an external (AD/SSO) sign-in, kept by name under
 * "key.ad.authentication.provider.type": the managed-device sign-in writes INTUNE, any other
 * identity provider is OTHERS. Sign-out reads it to choose how the provider's session ends.
 */
enum class AuthenticationProvider {
    INTUNE,
    OTHERS,
}
