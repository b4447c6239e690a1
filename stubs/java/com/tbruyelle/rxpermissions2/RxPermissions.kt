// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), the runtime permission helper that the
// advanced search screen is handed; no registry here serves it. It holds the activity whose
// permissions it would request; the app calls none of its members.
package com.tbruyelle.rxpermissions2

import androidx.fragment.app.FragmentActivity

class RxPermissions(val activity: FragmentActivity)
