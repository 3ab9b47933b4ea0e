/*
 * Stand-in for the uni-app host's page interfaces (io.dcloud.common.DHInterface), which no registry
 * serves. HostWebview is the host's page: its window manager answers the "ad" feature's
 * "getFeedAd" from the feed ads that the host holds by id.
 */
package io.dcloud.common.DHInterface

import io.dcloud.sdk.core.v3.feed.DCFeedAOL

interface IMgr {
    enum class MgrType { FeatureMgr }

    fun processEvent(type: MgrType, event: Int, args: Any?): Any?
}

interface IFrameView {
    fun obtainWindowMgr(): IMgr
}

interface IWebview {
    fun obtainFrameView(): IFrameView
}

class HostWebview : IWebview, IFrameView, IMgr {
    val feedAds = mutableMapOf<String, DCFeedAOL>()

    override fun obtainFrameView() = this

    override fun obtainWindowMgr() = this

    /** FeatureMgr's event 10 runs a feature call: [webview, feature, action, [frame view, args...]]. */
    override fun processEvent(type: IMgr.MgrType, event: Int, args: Any?): Any? {
        val call = args as? Array<*> ?: return null
        if (type != IMgr.MgrType.FeatureMgr || event != 10 || call[1] != "ad" || call[2] != "getFeedAd") return null
        return feedAds[(call[3] as Array<*>)[1]]
    }
}
