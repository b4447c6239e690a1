package app.ralmetor

import android.os.Parcelable
import java.io.File
import java.io.IOException
import kotlinx.parcelize.Parcelize

/**
 * [File]을 생성하기 위한 operation 의 결과를 표현한다. 결과는 [File]이 그대로 반환되거나 file operation 과정에 의해
 * 발생된 exception 이 wrapping 되어 반환될 수 있다.
 */
sealed class FileResult : Parcelable {
  /**
   * Success 상태를 representing 합니다.
   *
   * @property file 새로 생성된 file 객체
   */
  @Parcelize
  data class Success(val file: File) : FileResult()

  /**
   * Error 상태를 representing 합니다.
   *
   * @property exception File 생성 과정 중에 발생할 수 있는 예외
   */
  @Parcelize
  data class Error(val exception: IOException) : FileResult()
}
