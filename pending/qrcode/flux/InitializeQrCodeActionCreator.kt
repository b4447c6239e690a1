package qrcode.flux

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.error.ApiErrorHandler
import app.ralmetor.RalmeTor
import app.ralmetor.FileLifeScope
import app.ralmetor.FileResult
import app.ralmetor.FileWriteRequest
import app.locale.LocaleSetting
import app.repository.VirtualCardRepository
import app.resources.ids.BindableString
import actioncreator.ScreenInstanceApiActionCreator2
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.welrerio.R
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.flux.core.Dispatcher
import datetime.formatDateTime
import expiration.CountLimit
import expiration.ExpirationDate
import exportable.ExportableFileUri
import kotlinx.coroutines.CoroutineScope
import java.net.ConnectException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InitializeQrCodeActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val repository: VirtualCardRepository,
    private val textResolver: LocaleSetting,
    private val contextHolder: QrCodeViewProperty.ViewContextHolder,
    private val context: Context,
    private val ralmeTor: RalmeTor,
) : ScreenInstanceApiActionCreator2<Bitmap?, GlideException?>() {

    override suspend fun createActions(t1: Bitmap?, t2: GlideException?) {
        // Dispatched before any work, so every later outcome replaces this state.
        dispatcher.dispatch(InitializeQrCodeAction(QrCodeState.QrCodeInitializing))
        // A non-null bitmap means the image loaded; otherwise t2 must describe the failure.
        if (t1 != null) {
            val fileScope = FileLifeScope.APPLICATION
            // The yyyyMMddHHmmss pattern has second precision, so two writes within the same
            // second get the same name; Locale.US keeps the digits ASCII.
            val fileName = "AcmeVirtualCardCode_" +
                SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) +
                ".jpeg"
            val writesContents = FileWriteRequest(
                { outputStream -> t1.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) },
                fileName,
            )
            // On a write failure the method returns before the repository is called.
            val file = when (val fileResult = ralmeTor.write(writesContents)) {
                is FileResult.Error -> {
                    dispatcher.dispatch(InitializeQrCodeAction(QrCodeState.QrCodeGenericError))
                    return
                }
                is FileResult.Success -> fileResult.file
            }
            // Builds a content URI under the provider authority, so other apps can read the file
            // without a raw path.
            val fileUri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider_authorities),
                file,
            )
            val exportableFileUri = ExportableFileUri(fileUri)
            // Runs only after the image is stored, so a failed write leaves the repository
            // untouched.
            val virtualCard = repository.resetVirtualCard()
            val bar = virtualCard.virtualCardUrl
            // The expiry and count texts come from this URL, so without it the screen shows the
            // generic error.
            if (bar == null) {
                dispatcher.dispatch(InitializeQrCodeAction(QrCodeState.QrCodeGenericError))
                return
            } else {
                // For a limited count, the format receives the received count first, then the
                // maximum.
                val viewProperty = QrCodeViewProperty(
                    userName = BindableString(virtualCard.name?.toString(), false),
                    companyName = BindableString(virtualCard.companyName, false),
                    departmentTitle = BindableString(
                        DepartmentTitle(
                            departmentName = virtualCard.departmentName,
                            title = virtualCard.title,
                            localeSetting = textResolver
                        ).toString(),
                        false
                    ),
                    expiredDateTimeText = when (val expirationDateTime = bar.expirationDateTime) {
                        is ExpirationDate.Limited ->
                            formatDateTime(expirationDateTime.date, textResolver)
                        is ExpirationDate.Unlimited ->
                            contextHolder.context.getString(
                                R.string.virtual_card_common_bar_expiration_date_unlimited
                            )
                    },
                    receivingCountText = when (val receivingCount = bar.maxReceivingCount) {
                        is CountLimit.CountLimited -> contextHolder.context.getString(
                            R.string.virtual_card_bar_url_receiving_counts_format_text,
                            bar.receivedCount,
                            receivingCount.count
                        )
                        is CountLimit.CountUnlimited -> contextHolder.context.getString(
                            R.string.virtual_card_common_bar_max_receiving_count_unlimited
                        )
                    }
                )
                // Success carries both the texts and the URI of the saved image.
                dispatcher.dispatch(
                    InitializeQrCodeAction(QrCodeState.QrCodeSuccess(viewProperty, exportableFileUri))
                )
            }
        } else {
            // A missing exception throws IllegalStateException. With no root causes, the method
            // returns and the Initializing state stays.
            checkNotNull(t2) { "GlideException must not be null" }
            // Only the first root cause decides which error state is shown
            when (val cause = t2.rootCauses.firstOrNull() ?: return) {
                is HttpException -> {
                    when (cause.statusCode) {
                        // Only HTTP 403 maps to Forbidden; any other status code is generic.
                        403 -> dispatcher.dispatch(InitializeQrCodeAction(QrCodeState.QrCodeForbidden))
                        else -> dispatcher.dispatch(
                            InitializeQrCodeAction(QrCodeState.QrCodeGenericError)
                        )
                    }
                }
                is ConnectException -> {
                    // A connection failure as the first root cause is shown as a network error.
                    dispatcher.dispatch(InitializeQrCodeAction(QrCodeState.QrCodeNetworkError))
                }
                else -> dispatcher.dispatch(InitializeQrCodeAction(QrCodeState.QrCodeGenericError))
            }
        }
    }
}
