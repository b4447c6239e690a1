/*
 * Pairs a PasswordHash with a PBKDF2PasswordDigest in one holder.
 */
package passcode

class HashedPasscode(
    val hash: PasswordHash,
    val digest: PBKDF2PasswordDigest
)
