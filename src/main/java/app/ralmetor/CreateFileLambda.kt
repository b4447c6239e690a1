package app.ralmetor

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * [path] 에 해당하는 file 객체를 생성하여 반환합니다.
 * 이 lambda 내에서는 다음 IOException 과 SecurityException 에 대한 exception 이 발생할 수 있습니다.
 *
 * @throws IOException 이 위치에 해당하는 연산을 수행하려고 할 때 접근이 불가능한 경우 발생합니다.
 * @throws SecurityException 이 위치에 있는 파일의 read 또는 write 또는 execute 할 수 있는 permission 이 SecurityManager 를 통해 확인될 때 발생합니다.
 *                           즉, 파일에 대한 연산을 허용하지 않을 경우 발생합니다.
 */
internal fun CreateFileLambda(path: String): suspend CoroutineScope.() -> File {
  return {
    File(path).apply {
      // 상위 경로가 없을 경우 재귀적으로 생성해야 하므로 mkdirs method 만 지원합니다.
      parentFile.let { if (!(it.exists())) it.mkdirs() }
      // Deleting first makes createNewFile produce a new empty file. Otherwise it returns false
      // and the old contents stay.
      if (exists()) delete()
      createNewFile()
    }
  }
}
