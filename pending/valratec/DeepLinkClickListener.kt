/*
 * Handles a click on a dialog button by moving Up from the current navigation destination. It
 * reads the NavController's back stack and the hosting activity's intent. When more than one
 * destination is on the back stack, it simply pops. When only one is left, it builds a new task
 * stack with NavDeepLinkBuilder, starts it and finishes the current activity. That stack leads
 * either to the nearest enclosing graph or to the parents recorded in a deep link.
 */
package valratec

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment

class DeepLinkClickListener(val fragment: ValraTecFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val navController = fragment.findNavController()
        // With a single destination, popping would leave nothing to show, so the Up target has to
        // be rebuilt as a new activity task.
        if (navController.destinationCountOnBackStack == 1) {
            val activity = navController.activity
            val arguments = activity?.intent?.extras
            // The deep-link id array is only present when the activity was launched by an explicit
            // deep link, so null means the Up target must be found by walking the graph.
            val deepLinkIntArray = arguments?.getIntArray(NavController.KEY_DEEP_LINK_IDS)
            if (deepLinkIntArray == null) {
                val currentDestination = navController.currentDestination!!
                var currentId = currentDestination.id
                var dest: NavGraph? = currentDestination.parent
                // Climbs the parent graphs until one's start destination is not the node just
                // left. Example: C is the start of G1, and G1 sits in G2 whose start is X. Then G1
                // is skipped because its start is C, and G2 is chosen because X differs from G1.
                // If every level starts with the node below it, the loop ends and nothing happens.
                while (dest != null) {
                    if (dest.startDestinationId != currentId) {
                        val args = Bundle()
                        // Only an intent with a data URI carries values that can be matched
                        // against deep-link patterns, so the original intent and its matched
                        // arguments are forwarded.
                        if (activity?.intent?.data != null) {
                            args.putParcelable(NavController.KEY_DEEP_LINK_INTENT, activity.intent)
                            val graph = navController.getTopGraph(navController.backQueue)
                            val matchingDeepLink = graph.matchDeepLinkComprehensive(NavDeepLinkRequest(activity.intent), true, graph)
                            if (matchingDeepLink?.matchingArgs != null) {
                                // Send matching dynamic arg values
                                val destinationArguments =
                                    matchingDeepLink.destination.addInDefaultArgs(matchingDeepLink.matchingArgs)
                                // Matched values are merged with the destination's default
                                // arguments before being added to the extras.
                                args.putAll(destinationArguments)
                            }
                        }
                        val builder = NavDeepLinkBuilder(navController)
                        // Clearing leaves the chosen parent graph as the only destination in the
                        // new stack.
                        builder.destinations.clear()
                        builder.destinations.add(NavDeepLinkBuilder.PendingDestination(dest.id, null))
                        if (builder.graph != null) {
                            builder.verifyAllDestinations()
                        }
                        builder.intent.putExtra(NavController.KEY_DEEP_LINK_EXTRAS, args)
                        // The new task is started before this activity finishes, so the parent
                        // graph replaces the current screen.
                        builder
                            .createTaskStackBuilder()
                            .startActivities()
                        activity?.finish()
                        return
                    }
                    // Moves one level up so the next comparison is against this graph's own
                    // parent.
                    currentId = dest.id
                    dest = dest.parent
                }
            } else if (navController.deepLinkHandled) {
                val intent = activity!!.intent
                val extras = intent.extras!!
                val intArray = extras.getIntArray(NavController.KEY_DEEP_LINK_IDS)!!.toMutableList()
                val deepLinkArgsArray =
                    extras.getParcelableArrayList<Bundle>(NavController.KEY_DEEP_LINK_ARGS)
                // The last id is the destination currently shown, and the remaining ids are its
                // parents. The argument list is trimmed in step so index i still pairs with id i.
                var destinationId = intArray.removeLast()
                deepLinkArgsArray?.removeLast()

                // If the deep link held only the current destination, there is no parent to
                // rebuild and the click does nothing.
                if (intArray.isNotEmpty()) {
                    // A graph id is resolved to its innermost start destination so it can be
                    // compared with the current destination's id. Example: graph G starts at H,
                    // and H starts at F, so the id becomes F.
                    val destination = NavController.findDestination(destinationId, navController.graph, null, false)
                    if (destination is NavGraph) {
                        // Follow the start destinations down to the innermost one
                        destinationId = generateSequence<NavDestination>(destination) {
                            if (it is NavGraph) it.findNode(it.startDestinationId) else null
                        }.last().id
                    }

                    val currentDestination: NavDestination? = navController.currentDestination
                    // The parent stack is rebuilt only while the user is still on the deep link's
                    // own target. Otherwise nothing happens.
                    if (currentDestination != null && destinationId == currentDestination.id) {
                        val builder = NavDeepLinkBuilder(navController)
                        // The new extras carry the launching intent plus any extras from the
                        // original deep link.
                        val args = bundleOf(NavController.KEY_DEEP_LINK_INTENT to intent)
                        val deepLinkExtras =
                            extras.getBundle(NavController.KEY_DEEP_LINK_EXTRAS)
                        if (deepLinkExtras != null) {
                            args.putAll(deepLinkExtras)
                        }
                        builder.intent.putExtra(NavController.KEY_DEEP_LINK_EXTRAS, args)
                        intArray.forEachIndexed { index, id ->
                            builder.destinations.add(
                                NavDeepLinkBuilder.PendingDestination(id, deepLinkArgsArray?.get(index))
                            )
                            // Checks that every id added so far exists in the graph.
                            if (builder.graph != null) {
                                builder.verifyAllDestinations()
                            }
                        }
                        builder
                            .createTaskStackBuilder()
                            .startActivities()
                        activity.finish()
                    }
                }
            }
        } else {
            // With more than one destination stacked, going Up is a plain pop.
            navController.popBackStack()
        }
    }
}
