/*
 * Stand-in for the uni-app host's WeChat callback activities (io.dcloud.feature.payment.weixin),
 * which no registry serves; WeChat sign-in and payment are not rebuilt, so they only open.
 */
package io.dcloud.feature.payment.weixin

import android.app.Activity

open class AbsWXCallbackActivity : Activity()

open class AbsWXPayCallbackActivity : Activity()
