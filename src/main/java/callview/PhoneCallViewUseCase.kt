package callview

import app.incomingcall.PhoneCallPresenter
import app.incomingcall.PhoneCallUseCase
import app.repository.CallLogRepository
import data.local.PreferenceStore
import me.MeRepositoryImpl

/** The caller card's presenter inputs under the name the job service's injector builds them by. */
object PhoneCallViewUseCase {
    class PhoneCallViewUseCaseFactory(
        phoneRepository: CallLogRepository,
        cache: PreferenceStore,
        meRepository: MeRepositoryImpl,
        phoneCallUseCase: PhoneCallUseCase,
    ) : PhoneCallPresenter.PhoneCallViewUseCaseFactory(phoneRepository, cache, meRepository, phoneCallUseCase)
}
