/*
 * Pairs a message thread with an item list of any element type.
 */
package app.navigation2

import com.welrerio.domain.entity.MessageThread
import java.util.ArrayList

class ThreadWithItems(val thread: MessageThread, val items: ArrayList<*>)
