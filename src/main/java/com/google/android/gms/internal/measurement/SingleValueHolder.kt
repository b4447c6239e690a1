// The app's own holder of one value (a data source, a repository, a dispatcher), merged by the obfuscator into the
// measurement package; it holds no library API. Callers cast `a` to the type they need.
package com.google.android.gms.internal.measurement

class SingleValueHolder(@JvmField val a: Any?)
