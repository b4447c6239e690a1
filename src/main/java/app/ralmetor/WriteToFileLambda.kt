package app.ralmetor

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * [file]의 outputStream 에 [writeBlock] 함수를 이용하여 bytes data를 overwrite 합니다.
 */
internal fun WriteToFileLambda(
  file: File,
  writeBlock: (FileOutputStream) -> Unit
): suspend CoroutineScope.() -> Unit {
  // outputStream truncates existing contents, and use closes the stream even if writeBlock throws.
  return { file.outputStream().use { writeBlock(it) } }
}
