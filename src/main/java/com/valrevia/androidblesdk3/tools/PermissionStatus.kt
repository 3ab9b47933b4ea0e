/*
 * Lists the outcomes a permission request callback can report.
 */
package com.valrevia.androidblesdk3.tools

enum class PermissionStatus {
    GRANTED, DENIED, DENIED_FOREVER
}
