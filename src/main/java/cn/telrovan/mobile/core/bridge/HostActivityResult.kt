/*
 * Carries an activity result code and optional Intent; isOk compares against RESULT_OK.
 */
package cn.telrovan.mobile.core.bridge

import android.app.Activity
import android.content.Intent

data class HostActivityResult(val resultCode: Int, val data: Intent?) {
    val isOk: Boolean
        get() = resultCode == Activity.RESULT_OK
}
