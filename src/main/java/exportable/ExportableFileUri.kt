package exportable

import android.net.Uri

// The content URI of a file exported for other apps (the QR code image), as the share call takes it.
typealias ExportableFileUri = holder.ValueHolder<Uri>
