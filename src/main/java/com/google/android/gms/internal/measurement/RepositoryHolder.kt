// The app's own holder of a screen's data source, merged by the obfuscator into the measurement package;
// it holds no library API. Callers cast the repository to the type they need.
package com.google.android.gms.internal.measurement

class RepositoryHolder(val repository: Any)
