package app.ralmetor

import java.io.FileOutputStream

/**
 * APPLICATION is the only lifeScope that RalmeTor.write handles.
 */
data class FileWriteRequest(
  val writeToFile: (FileOutputStream) -> Unit,
  val fileName: String,
  val lifeScope: FileLifeScope = FileLifeScope.APPLICATION
)
