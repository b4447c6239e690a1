package app.ralmetor

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * [dirPath]가 명시하는 디렉터리가 존재하면, 그 디렉터리와 하위에 존재하는 파일 및 디렉터리들을 모두 삭제합니다.
 */
internal fun DeleteFilesInDirLambda(dirPath: String): suspend CoroutineScope.() -> Unit {
  return {
    File(dirPath).let { directory ->
      if (directory.exists() && directory.isDirectory) {
        // Also removes the directory itself. CreateFileLambda recreates missing parents with
        // mkdirs.
        directory.deleteRecursively()
      }
    }
  }
}
