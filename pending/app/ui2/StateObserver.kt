package app.ui2

import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.virtualcard.sendback.ViewerData as StartState
import app.virtualcard3.VirtualCardSelection
import com.welrerio.R
import com.welrerio.feature.virtualcard.InitialLoadingFragment
import viewer.ViewerData

/**
 * Shows the start destination lookup on the initial loading screen and, once it is resolved,
 * leaves for the screen the destination names.
 */
class StateObserver(private val fragment: InitialLoadingFragment) : Observer<StartState> {

    override fun onChanged(value: StartState) {
        val binding = fragment.binding
        when (value) {
            StartState.Idle -> {
                // Request, server and connection errors: the lookup can be tried again.
                binding.bottomMessage.message = fragment.getString(R.string.common_error_message_network_and_api)
                binding.bottomMessage.button = fragment.getString(R.string.common_retry_text)
                binding.setData(ViewerData.BottomNotice)
            }
            StartState.Failed -> {
                binding.topMessage.message = fragment.getString(R.string.common_error_dialog_message_no_license)
                binding.setData(ViewerData.TopAlert)
            }
            StartState.Error -> {
                binding.topMessage.message = fragment.getString(R.string.common_error_dialog_message_unknown)
                binding.topMessage.button = fragment.getString(R.string.common_retry_text)
                binding.setData(ViewerData.TopNotice)
            }
            StartState.Loading -> binding.setData(ViewerData.Loading)
            is StartState.Success -> {
                binding.setData(ViewerData.Content)
                fragment.findNavController().navigate(directionsTo(value.destination))
            }
        }
    }

    private fun directionsTo(destination: VirtualCardSelection): NavDirections = when (destination) {
        is VirtualCardSelection.QrCodeCard -> ActionInitAsQrCode(destination.virtualCardId)
        is VirtualCardSelection.TelvaViaSelected -> ActionInitAsRegistrationConfirm(destination.telvaViaId)
        is VirtualCardSelection.OutgoingHistory ->
            createActionInitAsMain(isExchangeHistory = true, outgoingHistoryId = destination.outgoingHistoryId)
        else -> createActionInitAsMain()
    }
}
