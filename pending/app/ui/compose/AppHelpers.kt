/*
 * Groups unrelated static helpers in one class that also serves as a value supplier and a message
 * logger selected by a numeric kind. The bulk is four walks over a node tree. Three walk upward,
 * layout node by layout node, and one walks downward through a stack of branches. They share one
 * pattern: only nodes whose c_4 has bit 18 set are examined, and a DelegateHolderNode is expanded
 * through its delegate chain. The remaining helpers cover scroll modifiers, Koin scope lookup,
 * hashing, argument checks, image scale factors, text slicing around a selection and HTTP method
 * checks.
 */
package app.ui.compose

import android.content.ComponentCallbacks
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.ui.f_2
import androidx.compose.ui.f_2.c_2
import app.log.Loggers
import app.query.QueryProvider
import app.support2.MessageLogger
import app.ui3.Inspectables
import checks.LazyFactory
import collection.ItemVector
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.zc_2
import component.KoinHost
import component.KoinScopeOwner
import context.GlobalHolder
import finder.ViewFinder
import kotlin.jvm.functions.Function1 as OneArgFunction
import imaging.Scale
import input.EditingValue
import keyed.KeyedNode
import kotlin.NoWhenBranchMatchedException
import nodes.DelegatableNodes
import nodes.DelegateHolderNode
import nodes.LayoutTreeNode
import nodes.NodeOwner
import nodes.TraversalAction
import nodes.TraversalNode
import app.json.tree.DisplayUtil
import scope.Scope2
import app.handlers.ValueSupplier
import text.StyledText
import text.TextRanges

/**
 * The kind given at construction is read only by get(); log() ignores it.
 */
class AppHelpers(@JvmField val kind: Int) : ValueSupplier, MessageLogger {
    /**
     * Only kind 5 takes the zc_2 branch; every other value, KIND_MB (0) included, falls through to
     * y9_2.
     */
    override fun get(): Any? = when (kind) {
        5 -> zc_2.b.get().a()
        else -> y9_2.b.get().c0()
    }

    override fun log(message: String) {
        // Each registered writer receives the same message under the fixed tag "HttpClient" with a
        // null third argument; with no writers the call does nothing.
        val loggers = Loggers.writers
        loggers.forEach { logger ->
            logger.log("HttpClient", message, null)
        }
    }

    companion object {
        const val KIND_MB = 0

        /**
         * Visits matching ancestors of node, stopping at the first visitor call that returns
         * false. A node matches when its traverseKey equals node.key and ViewFinder.haveSameType
         * accepts the pair. The visitor must return a Boolean, or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun traverseAncestors(
            node: KeyedNode,
            visitor: OneArgFunction<Any?, Any?>,
        ) {
            // Fails with IllegalStateException when node.a_7.m_3 is false, before any node is
            // read.
            check(node.a_7.m_3) { "visitAncestors called on an unattached node" }
            // The walk starts from e_4 of node.a_7, not from node itself, so node is never passed
            // to the visitor.
            var currentNode: c_2? = node.a_7.e_4
            var layoutNode: LayoutTreeNode? = DelegatableNodes.requireLayoutNode(node)

            while (layoutNode != null) {
                // Bit 18 (0x40000) of the kind set marks traversable nodes.
                if (layoutNode.chain.head.d ushr 18 and 1 != 0) {
                    // Within one layout node, entries are followed through e_4 until null. The
                    // inner scan runs only if the head of the chain has the bit set; otherwise the
                    // whole layout node is skipped.
                    while (currentNode != null) {
                        if (currentNode.c_4 ushr 18 and 1 != 0) {
                            var nextChild: c_2? = currentNode
                            var stack: ItemVector<c_2>? = null
                            while (nextChild != null) {
                                // A TraversalNode is checked directly and is not expanded further,
                                // even if it also holds delegates.
                                if (nextChild is TraversalNode) {
                                    val node2 = nextChild as TraversalNode
                                    var proceed = true
                                    // Non-matching TraversalNodes are passed over with proceed
                                    // left true, so only a matching node can end the walk.
                                    if (node.key == node2.traverseKey && ViewFinder.haveSameType(node, node2)) {
                                        proceed = visitor.invoke(node2) as Boolean
                                    }
                                    if (!proceed) {
                                        return
                                    }
                                } else if (nextChild.c_4 ushr 18 and 1 != 0 &&
                                    nextChild is DelegateHolderNode
                                ) {
                                    // Counts delegates in the f chain that carry bit 18. With
                                    // exactly one, the walk moves into it with no stack allocated.
                                    // With two or more, the first is moved from nextChild onto the
                                    // stack and every later one is pushed after it.
                                    var count = 0
                                    var delegate: c_2? = nextChild.delegate
                                    while (delegate != null) {
                                        if (delegate.c_4 ushr 18 and 1 != 0) {
                                            ++count
                                            if (count == 1) {
                                                nextChild = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ItemVector(arrayOfNulls<c_2>(16))
                                                }
                                                if (nextChild != null) {
                                                    stack.add(nextChild)
                                                    nextChild = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    // A lone marked delegate is handled by jumping back to the
                                    // loop top. With zero or several, the next node comes from the
                                    // stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                nextChild = DelegatableNodes.pop(stack)
                            }
                        }
                        currentNode = currentNode.e_4
                    }
                }
                // After a layout node is done, the scan moves to its parent and restarts from the
                // parent chain's tail, so each ancestor's chain is walked from tail onward via
                // e_4.
                layoutNode = layoutNode.parent
                currentNode = layoutNode?.chain?.tail
            }
        }

        /**
         * Depth-first visit below node. The visitor must return a TraversalAction and is called
         * only for nodes with the same traverseKey and a matching type; all others count as
         * ContinueTraversal.
         */
        @JvmStatic
        fun traverseSubtree(
            node: TraversalNode,
            visitor: OneArgFunction<Any?, Any?>,
        ) {
            // Throws with the given message when node.node.m_3 is false.
            if (!node.node.m_3) {
                LazyFactory.throwIllegalState("visitSubtreeIf called on an unattached node")
            }
            // Seeds the branch stack: with f present only that node is pushed, otherwise the
            // layout children of node.node are pushed.
            val stack: ItemVector<c_2> = ItemVector(arrayOfNulls<c_2>(16))
            val child: c_2? = node.node.f
            if (child == null) {
                DelegatableNodes.addLayoutNodeChildren(stack, node.node)
            } else {
                stack.add(child)
            }

            outer@ while (stack.isNotEmpty()) {
                // Removes the last element, so the most recently pushed branch is handled first.
                val branch = stack.removeAt(stack.size - 1)
                // A branch without bit 18 in d is not scanned, but its layout children are still
                // pushed below.
                if (branch.d ushr 18 and 1 != 0) {
                    var currentNode: c_2? = branch
                    while (currentNode != null) {
                        if (currentNode.c_4 ushr 18 and 1 != 0) {
                            var delegates: ItemVector<c_2>? = null
                            var nextChild: c_2? = currentNode
                            while (nextChild != null) {
                                if (nextChild is TraversalNode) {
                                    val node2 = nextChild as TraversalNode
                                    val result: TraversalAction =
                                        if (node.traverseKey == node2.traverseKey && ViewFinder.haveSameType(node, node2)) {
                                            visitor.invoke(node2) as TraversalAction
                                        } else {
                                            TraversalAction.ContinueTraversal
                                        }
                                    // CancelTraversal ends the whole walk at once, leaving any
                                    // remaining stack entries unvisited.
                                    if (result == TraversalAction.CancelTraversal) {
                                        return
                                    }
                                    if (result == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                        continue@outer
                                    }
                                } else if (nextChild.c_4 ushr 18 and 1 != 0 &&
                                    nextChild is DelegateHolderNode
                                ) {
                                    // Same delegate expansion as in traverseAncestors, using a
                                    // separate delegates stack per chain entry.
                                    var count = 0
                                    var delegate: c_2? = nextChild.delegate
                                    while (delegate != null) {
                                        if (delegate.c_4 ushr 18 and 1 != 0) {
                                            ++count
                                            if (count == 1) {
                                                nextChild = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = ItemVector(arrayOfNulls<c_2>(16))
                                                }
                                                if (nextChild != null) {
                                                    delegates.add(nextChild)
                                                    nextChild = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                nextChild = DelegatableNodes.pop(delegates)
                            }
                        }

                        // Unlike the upward walks, this loop advances through f rather than e_4.
                        currentNode = currentNode.f
                    }
                }
                // Reached only when no SkipSubtree result occurred, so children of skipped
                // branches stay unvisited.
                DelegatableNodes.addLayoutNodeChildren(stack, branch)
            }
        }

        /**
         * Builds ScrollPosition(initial) in the factory lambda and passes ScrollPosition.saver to
         * DisplayUtil.rememberSaveable.
         */
        @Composable
        @JvmStatic
        fun rememberScrollState(initial: Int = 0): ScrollPosition =
            DisplayUtil.rememberSaveable(saver = ScrollPosition.saver) { ScrollPosition(initial) }

        /**
         * Chains a foundation modifier onto this with no inspector info. This function and
         * withScrollableReversed differ only in the fifth argument: false here, true there.
         */
        @JvmStatic
        fun f_2.withScrollable(
            state: ScrollPosition,
        ): f_2 = androidx.compose.ui.e_2.a(
            this,
            Inspectables
                .noInspectorInfo,
            androidx.compose.foundation.f_2(state, false, null, true, false),
        )

        @JvmStatic
        fun f_2.withScrollableReversed(
            state: ScrollPosition,
        ): f_2 = androidx.compose.ui.e_2.a(
            this,
            Inspectables
                .noInspectorInfo,
            androidx.compose.foundation.f_2(state, false, null, true, true),
        )

        @JvmStatic
        fun getKoinScope(context: ComponentCallbacks): Scope2 {
            // Branch order matters: a context that is both a QueryProvider and a KoinScopeOwner
            // gets getSource(), not getScope().
            val scope = when (context) {
                is QueryProvider -> {
                    context.getSource()
                }

                is KoinScopeOwner -> {
                    context.getScope()
                }

                is KoinHost -> {
                    context.getKoin().registry.rootScope
                }

                else -> {
                    // Contexts of no recognised type fall back to the global application. If none
                    // is set, error throws IllegalStateException.
                    val koinApplication = GlobalHolder.current ?: error(
                        "KoinApplication has not been started"
                    )
                    koinApplication.registry.rootScope
                }
            }

            return scope
        }

        // 64-bit FNV-1a hash; a null sequence hashes to 0.
        @JvmStatic
        fun CharSequence?.computeFnvHash(): Long {
            val obj: CharSequence? = this
            if (obj == null) {
                return 0
            }
            // The running value is a signed Long. Multiplication overflow wraps silently, which
            // the hash relies on. An empty sequence returns this starting value unchanged.
            var hash = -0x340d631b7bdddcdbL
            val prime = 1099511628211L
            for (index in obj.indices) {
                val char = obj[index]
                // Each UTF-16 char code (0 to 65535) is mixed in whole, not byte by byte. Text
                // containing chars above 255 therefore hashes differently than byte-wise FNV over
                // its UTF-8 encoding would.
                hash = hash xor char.code.toLong()
                hash *= prime
            }
            return hash
        }

        /**
         * Throws IllegalArgumentException when a bound is invalid. For example, (0, 3) fails the
         * first require and (3, 2) fails the second, while (2, 2) passes.
         */
        @JvmStatic
        public fun checkLineRange(minLines: Int, maxLines: Int) {
            require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
            require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
        }

        @JvmStatic
        fun computeScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            targetWidth: Int,
            targetHeight: Int,
            contentScale: Scale,
        ): Double {
            // Arithmetic is in Double, so a zero source size yields Infinity or NaN rather than
            // throwing.
            val scaleX = targetWidth.toDouble() / sourceWidth.toDouble()
            val scaleY = targetHeight.toDouble() / sourceHeight.toDouble()
            // Ordinal 0 fills the target by taking the larger ratio and ordinal 1 fits inside it
            // by taking the smaller. For a 200x100 source and a 100x100 target, ratios 0.5 and 1.0
            // give 1.0 and 0.5. Any other ordinal throws.
            return when (contentScale.ordinal) {
                0 -> maxOf(scaleX, scaleY)
                1 -> minOf(scaleX, scaleY)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Same upward walk as traverseAncestors, but returns the first ancestor with an equal
         * traverseKey and a matching type, or null after the root. It casts this to c_2, which
         * throws if the receiver is not one.
         */
        @JvmStatic
        fun TraversalNode.findMatchingAncestor(): TraversalNode? {
            val self: c_2 = (this as c_2).a_7
            check(self.m_3) { "visitAncestors called on an unattached node" }
            var currentNode: c_2? = self.e_4
            var layoutNode: LayoutTreeNode? = DelegatableNodes.requireLayoutNode(this)
            while (layoutNode != null) {
                if (layoutNode.chain.head.d ushr 18 and 1 != 0) {
                    while (currentNode != null) {
                        if (currentNode.c_4 ushr 18 and 1 != 0) {
                            var stack: ItemVector<c_2>? = null
                            var nextChild: c_2? = currentNode
                            while (nextChild != null) {
                                if (nextChild is TraversalNode) {
                                    val node2 = nextChild as TraversalNode
                                    if (this.traverseKey == node2.traverseKey && ViewFinder.haveSameType(this, node2)) {
                                        return node2
                                    }
                                } else if (nextChild.c_4 ushr 18 and 1 != 0 &&
                                    nextChild is DelegateHolderNode
                                ) {
                                    var count = 0
                                    var delegate: c_2? = nextChild.delegate
                                    while (delegate != null) {
                                        if (delegate.c_4 ushr 18 and 1 != 0) {
                                            ++count
                                            if (count == 1) {
                                                nextChild = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ItemVector(arrayOfNulls<c_2>(16))
                                                }
                                                if (nextChild != null) {
                                                    stack.add(nextChild)
                                                    nextChild = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                nextChild = DelegatableNodes.pop(stack)
                            }
                        }

                        currentNode = currentNode.e_4
                    }
                }
                layoutNode = layoutNode.parent
                currentNode = layoutNode?.chain?.tail
            }

            return null
        }

        /**
         * Upward walk that matches on traverseKey equality alone with no type check, so nodes of
         * any type sharing the key can be returned.
         */
        @JvmStatic
        fun NodeOwner.findAncestorByKey(key: Any): TraversalNode? {
            check(this.node.m_3) { "visitAncestors called on an unattached node" }
            var currentNode: c_2? = this.node.e_4
            var layoutNode: LayoutTreeNode? = DelegatableNodes.requireLayoutNode(this)
            while (layoutNode != null) {
                if (layoutNode.chain.head.d ushr 18 and 1 != 0) {
                    while (currentNode != null) {
                        if (currentNode.c_4 ushr 18 and 1 != 0) {
                            var stack: ItemVector<c_2>? = null
                            var nextChild: c_2? = currentNode
                            while (nextChild != null) {
                                if (nextChild is TraversalNode) {
                                    val node2 = nextChild as TraversalNode
                                    if (key == node2.traverseKey) {
                                        return node2
                                    }
                                } else if (nextChild.c_4 ushr 18 and 1 != 0 &&
                                    nextChild is DelegateHolderNode
                                ) {
                                    var count = 0
                                    var delegate: c_2? = nextChild.delegate
                                    while (delegate != null) {
                                        if (delegate.c_4 ushr 18 and 1 != 0) {
                                            ++count
                                            if (count == 1) {
                                                nextChild = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ItemVector(arrayOfNulls<c_2>(16))
                                                }
                                                if (nextChild != null) {
                                                    stack.add(nextChild)
                                                    nextChild = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                nextChild = DelegatableNodes.pop(stack)
                            }
                        }

                        currentNode = currentNode.e_4
                    }
                }
                layoutNode = layoutNode.parent
                currentNode = layoutNode?.chain?.tail
            }

            return null
        }

        /**
         * Slices the text between TextRanges.min and TextRanges.max of the selection, so the
         * result is empty when both bounds are equal.
         */
        @JvmStatic
        fun getSelectedText(value: EditingValue): StyledText = value
            .text
            .subSequence(
                TextRanges.min(value.selection),
                TextRanges.max(value.selection),
            )

        /**
         * Takes up to offset chars ending at the lower selection bound, clamped at 0. With the
         * selection at 5..8, offset 3 gives 2..5, and offset 10 gives 0..5.
         */
        @JvmStatic
        fun getTextBeforeCursor(
            value: EditingValue,
            offset: Int,
        ): StyledText = value
            .text
            .subSequence(
                maxOf(0, TextRanges.min(value.selection) - offset),
                TextRanges.min(value.selection),
            )

        /**
         * Takes up to offset chars from the upper selection bound, clamped to the text length.
         * With the selection at 5..8 in 12 chars, offset 10 gives 8..12.
         */
        @JvmStatic
        fun getTextAfterCursor(
            value: EditingValue,
            offset: Int,
        ): StyledText = value
            .text
            .subSequence(
                TextRanges.max(value.selection),
                minOf(TextRanges.max(value.selection) + offset, value.text.text.length),
            )

        /**
         * An inputType of 0 is InputType.TYPE_NULL, meaning the field declares no input type.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean = editText.inputType != 0

        /**
         * Comparison is exact and case-sensitive, so "get" or "Head" count as able to have a body,
         * while only "GET" and "HEAD" return false.
         */
        @JvmStatic
        fun methodCanHaveBody(method: String) = !(method.equals("GET") || method.equals("HEAD"))
    }
}
