// Stand-in for za0.g_2: a library class merged in by the shrinker under an obfuscated name; no
// served library could be told from its callers. Its nested d_2 is a deferred piece of work that
// app.handlers.ActivityActionThunk's last case runs through e().
package za0

class g_2 {
    /** Work kept for later; e() runs it and hands back its result. */
    class d_2(private val work: () -> Any?) {
        fun e(): Any? = work()
    }
}
