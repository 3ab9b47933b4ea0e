/* Stand-in for the Realtek upgrade library's models (com.realsil.sdk.dfu.model), which no registry serves. */
package com.realsil.sdk.dfu.model

class DfuConfig {
    var address: String? = null
    var otaWorkMode = 0
    var isAutomaticActiveEnabled = true
    var isVersionCheckEnabled = true
    var filePath: String? = null

    /** 0: filePath is a file on the phone; 1: an asset of the app. */
    var fileLocation = 0
}

data class DfuProgressInfo(val progress: Int, val bytesSent: Int, val totalBytes: Int)

data class Throughput(val bytesPerSecond: Int)
