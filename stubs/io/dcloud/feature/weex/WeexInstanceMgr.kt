/* Stand-in for the uni-app host's weex manager (io.dcloud.feature.weex), which no registry serves: the page of each weex instance. */
package io.dcloud.feature.weex

import com.taobao.weex.WXSDKInstance
import io.dcloud.common.DHInterface.IWebview

class WeexInstanceMgr private constructor() {
    val webviews = mutableMapOf<WXSDKInstance, IWebview>()

    fun findWebview(instance: WXSDKInstance): IWebview? = webviews[instance]

    companion object {
        private val instance = WeexInstanceMgr()

        @JvmStatic
        fun self() = instance
    }
}
