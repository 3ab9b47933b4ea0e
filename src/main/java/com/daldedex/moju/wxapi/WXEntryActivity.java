/*
 * Activity that receives WeChat callbacks, with all handling inherited from AbsWXCallbackActivity.
 */
package com.daldedex.moju.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
