package app.qrscan

import com.welrerio.domain.entity.virtualcard.VirtualCardId

/** What a scanned QR code turned out to be: a virtual card, named by its id. */
sealed class QrScanResult {
    data class VirtualCard(val virtualCardId: VirtualCardId) : QrScanResult()
}
