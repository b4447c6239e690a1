package app.ralmetor

import app.navigation.IntentFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * This is the helper class for writing information to a new file in the device.
 * Please check [FileLifeScope].
 */
class RalmeTor(
  private val appHost: IntentFactory,
  private val contextHolder: AppContextHolder
) {

  /**
   * The mutex serializes install and write, so no write can run while the cache directory is being
   * deleted.
   */
  private val mutex = Mutex()
  private var installed = false

  /**
   * application life scope 로 생성된 temporary 파일들을 삭제한다.
   * [write] 를 호출하기 전에 invoke 해야 한다.
   */
  suspend fun install() {
    mutex.withLock {
      if (!installed) {
        // FileLifeScope.APPLICATION 외 다른 scope 가 추가된다면 해당 scope 에 대한 logic 추가가 필요하다.
        val fileCacheDirectoryForRalmeTor =
          appHost.context.getCacheDir().getPath() + FILE_IO_INTERNAL_CACHE_PATH

        // Deletion runs on the IO dispatcher while the lock is held. If it throws, installed stays
        // false, so the next install call retries.
        withContext(Dispatchers.IO, DeleteFilesInDirLambda(fileCacheDirectoryForRalmeTor))
        installed = true
      }
    }
  }

  /**
   * [FileWriteRequest] 요청에 쓰여지도록 명시된 data 를 해당하는 [File] 객체로 write 시도합니다.
   * 해당 [File]을 write 시도 중에 발생할 수 있는 IOException 은 wrapping 하여 반환합니다.
   */
  suspend fun write(request: FileWriteRequest): FileResult {
    return mutex.withLock {
      if (!installed) {
        // Thrown inside withLock, so the mutex is released before this reaches the caller.
        throw IllegalStateException("RalmeTor.install should be executed before invoking this method.")
      }

      try {
        val file = when (request.lifeScope) {
          FileLifeScope.APPLICATION -> appHost.cacheLifeScopeFile(request)
        }
        FileResult.Success(file)
      } catch (e: IOException) {
        // A Toast has to be shown on the main thread. The mutex stays held until it returns.
        withContext(Dispatchers.Main, ErrorHandlerToastLambda(contextHolder))
        FileResult.Error(e)
      }
    }
  }

  private companion object {
    /**
     * 파일을 저장하기 위한 internal cache 의 root path 입니다.
     * 이 property 에 정의된 경로에 생성되는 모든 파일들은 [install] 이 실행될 때 삭제됩니다.
     *
     * external cache 가 아니기에 사용자가 접근할 수 없는 경로입니다.
     */
    const val FILE_IO_INTERNAL_CACHE_PATH = "/ralmeTor/applicationLifeScopeFiles/"
  }
}
