package com.valrevia.androidblesdk3.tools

import com.blankj.utilcode.util.PermissionUtils

/** Answers at once when all permissions are granted, else requests them and answers with the result. */
fun PermissionUtils.require(permissions: Array<String>, onResult: (Boolean) -> Unit) {
    if (PermissionUtils.isGranted(*permissions)) {
        onResult(true)
    } else {
        request2(onResult)
    }
}

/** Requests the permissions and answers with the outcome. */
fun request2(permissionUtils: PermissionUtils, onResult: (PermissionStatus) -> Unit) {
    permissionUtils.callback(PermissionUtils.SingleCallback { isAllGranted, _, deniedForever, _ ->
        onResult(
            when {
                isAllGranted -> PermissionStatus.GRANTED
                deniedForever.isNotEmpty() -> PermissionStatus.DENIED_FOREVER
                else -> PermissionStatus.DENIED
            }
        )
    }).request()
}

/** Requests the permissions and answers whether all were granted. */
@JvmName("request2Granted")
fun PermissionUtils.request2(onResult: (Boolean) -> Unit) = request2(this) { onResult(it == PermissionStatus.GRANTED) }
