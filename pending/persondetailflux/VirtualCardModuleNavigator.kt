package persondetailflux

import com.welrerio.router.VirtualCardModuleRouter

/** The virtual card screens as the person detail screen reaches them. */
class VirtualCardModuleNavigator(val router: VirtualCardModuleRouter)
