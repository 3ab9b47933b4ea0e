package com.valrevia.androidblesdk3

import android.app.Activity
import android.content.Context
import android.content.Intent

/** A watch timestamp in seconds, as epoch milliseconds. */
fun Int.toTimeMillis(): Long = this * 1000L

/** Opens the system file picker; the pick comes back to the activity's onActivityResult with requestCode. */
fun Context.chooseFile(requestCode: Int) {
    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
    (this as Activity).startActivityForResult(intent, requestCode)
}
