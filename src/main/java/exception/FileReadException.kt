package exception

/**
 * Reading a shared file's bytes failed; [cause] is the original failure.
 */
class FileReadException(cause: Throwable) : Exception(cause)
