/*
 * Sends a manually chosen vCard file to the card API for parsing. parseVCard first runs
 * checkSupportedFormat, turning a bad extension or oversized file into exceptions. It then reads
 * the file bytes, wrapping any read failure in FileReadException, and uploads them as a multipart
 * form part named vCard.
 */
package manualinput

import api.BizCardsApi
import app.zalnotor.ImportSource.VCardForManualInput
import com.welrerio.domain.entity.ParsedVCard
import com.welrerio.repository.manualinput.FileSizeTooLargeException
import com.welrerio.repository.manualinput.UnsupportedFileExtensionException
import exception.FileReadException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class TelvaViaManualInputRepositoryImpl(
    private val bizCardsApi: BizCardsApi
) {

    suspend fun parseVCard(input: VCardForManualInput): ParsedVCard {
        when (checkSupportedFormat(input)) {
            VCardFileCheckResult.SUCCESS -> Unit
            VCardFileCheckResult.OVER_MAX_FILE_SIZE -> throw FileSizeTooLargeException()
            VCardFileCheckResult.INVALID_FILE_FORMAT -> throw UnsupportedFileExtensionException()
        }

        val bytes = try {
            input.fileFromOtherApps.readBytes()
        } catch (e: Exception) {
            throw FileReadException(e)
        }

        return bizCardsApi.parseVCard(
            vCard = MultipartBody.Part.createFormData(
                name = "vCard",
                filename = input.fileFromOtherApps.fileName,
                body = bytes.toRequestBody(
                    contentType = "multipart/form-data".toMediaType(),
                    byteCount = bytes.size
                )
            )
        )
    }

    // Only ".vcf" files of at most 10 MiB are accepted
    private suspend fun checkSupportedFormat(input: VCardForManualInput): VCardFileCheckResult {
        val file = input.fileFromOtherApps
        return when {
            // The extension test runs first, so a large file without the .vcf suffix is reported
            // as an unsupported format; a null file name counts as unsupported, and the match is
            // case-sensitive, so a name ending in .VCF is rejected.
            !file.fileName.orEmpty().endsWith(".vcf") -> VCardFileCheckResult.INVALID_FILE_FORMAT
            // 10485760 bytes is 10 × 1024 × 1024, so a file of exactly that size still passes.
            file.sizeInBytes > 10485760L -> VCardFileCheckResult.OVER_MAX_FILE_SIZE
            else -> VCardFileCheckResult.SUCCESS
        }
    }
}
