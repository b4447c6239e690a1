package passcode

/**
 * Where PBKDF2PasswordDigest's salt is kept; the salt itself comes from the key store entry that
 * PBKDF2PasswordDigest.loadOrCreateSalt makes, so this holds nothing of its own.
 */
class ItemSection
