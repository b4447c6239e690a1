package follow

import android.content.Intent
import dalvivel.DalviVelModuleRouter

// The follow management router under the name the colleague list and the in-app promotion inject.
typealias FollowManagementModuleRouter = DalviVelModuleRouter

/** The followed colleagues' list (follow management), under the name these callers use. */
fun DalviVelModuleRouter.createDalviVelIntent(): Intent = createIntent()
