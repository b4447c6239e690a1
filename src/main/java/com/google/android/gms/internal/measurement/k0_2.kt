// The app's own holder of a screen's data source, merged by the obfuscator under this name in the measurement
// package; it holds no library API. Callers cast the repository to the type they need.
package com.google.android.gms.internal.measurement

class k0_2(val repository: Any)
