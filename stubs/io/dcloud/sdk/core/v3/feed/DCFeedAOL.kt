/* Stand-in for the uni-app host's ad service (io.dcloud.sdk.core.v3.feed), which is not rebuilt: a feed ad with its view and its dislike. */
package io.dcloud.sdk.core.v3.feed

import android.view.View

open class DCFeedAOL(val adView: View) {
    fun interface DislikeListener {
        fun onDislike(reason: String)
    }

    private var dislikeListener: DislikeListener? = null

    fun setDislikeListener(listener: DislikeListener?) {
        dislikeListener = listener
    }

    /** The user dislikes the ad, for a reason. */
    fun dislike(reason: String) {
        dislikeListener?.onDislike(reason)
    }
}
