/*
 * Activity that receives WeChat payment results, with all handling inherited from
 * AbsWXPayCallbackActivity.
 */
package com.daldedex.moju.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
