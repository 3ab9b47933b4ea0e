/*
 * A Weex component whose host AOLView shows a feed ad. The ad is looked up by the "__id" field of
 * the component's "data" property. If data arrives before the host view exists, it is kept and
 * passed back into adData when initComponentHostView runs. The ad object comes from the feature
 * manager of the webview tied to this Weex instance. Heights reported through fireHeight drive the
 * content-box measurement, and a dislike listener is attached or cleared as the "dislike" event is
 * added or removed.
 */
package io.dcloud.feature.weex_ad;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.layout.ContentBoxMeasurement;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.adapter.util.Logger;
import io.dcloud.feature.weex.WeexInstanceMgr;
import io.dcloud.sdk.core.v3.feed.DCFeedAOL;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DCWXAd extends WXComponent<AOLView> {

    /**
     * Holds the "data" value received while no host view existed.
     */
    private String adData;
    private boolean mIsRender = true;
    /**
     * Negative means the height is not known yet, so measurement leaves the height unset.
     */
    private float adHeight = -1;

    public DCWXAd(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
        setContentBoxMeasurement(new ContentBoxMeasurement() {
            @Override
            public void measureInternal(float width, float height, int widthMeasureMode, int heightMeasureMode) {
                // This is reset on every pass so an unknown height never counts as exact. With
                // adHeight -1 it stays false; after fireHeight(120) with mode 0, the height
                // becomes 120 and exact.
                mMeasureExactly = false;
                // Use the reported ad height once it is known
                if (heightMeasureMode == 0 && adHeight >= 0) {
                    mMeasureHeight = adHeight;
                    mMeasureExactly = true;
                }
            }

            @Override
            public void layoutBefore() {

            }

            @Override
            public void layoutAfter(float width, float height) {

            }


        });
    }


    @Override
    protected AOLView initComponentHostView(Context context) {
        AOLView aolView = new AOLView(context, this);
        // Passes any data that arrived early back through adData; empty strings are skipped.
        if(!TextUtils.isEmpty(adData)){
            adData(adData);
        }
        return aolView;
    }

    @WXComponentProp(name = "data")
    public void adData(String adData) {
        AOLView aolView = getHostView();
        // Keep the data until the host view exists
        if (aolView == null) {
            this.adData = adData;
            return;
        }

        Logger.d("DCWXAd", "bindId " + adData);
        // Empty or "{}" payloads have no "__id" to look up, so they return before JSON parsing.
        if (TextUtils.isEmpty(adData) || "{}".equals(adData)) {
            return;
        }
        // A null result, when no ad is found or parsing fails, leaves the view unchanged.
        DCFeedAOL cacheNativeAd = getCacheNativeAd(adData);
        if (cacheNativeAd != null) {
            aolView.renderingBind(cacheNativeAd);
        }
    }

    @WXComponentProp(name = "rendering")
    public void rendering(boolean render) {
        Logger.d("DCWXAd", "rendering " + render);
        mIsRender = render;
    }

    private DCFeedAOL getCacheNativeAd(String adData) {
        try {
            // getString throws JSONException when "__id" is missing, and the catch below turns
            // that into a null result.
            String adKey = new JSONObject(adData).getString("__id");

            // The lookup goes through the webview bound to this Weex instance; if there is none,
            // the method returns null.
            IWebview webview = WeexInstanceMgr.self().findWebview(getInstance());
            if (webview != null) {
                // Passes the frame view and the ad key as arguments and casts the result to
                // DCFeedAOL.
                return (DCFeedAOL) webview.obtainFrameView()
                        .obtainWindowMgr()
                        .processEvent(IMgr.MgrType.FeatureMgr,
                                10,
                                new Object[]{webview, "ad", "getFeedAd", new Object[]{webview.obtainFrameView(), adKey}});
            }
        } catch (JSONException ignored) {
        }

        return null;
    }

    @Override
    public void addEvent(String type) {
        super.addEvent(type);
        // The listener is attached only if the host view already exists when the event is
        // registered.
        if (type != null && type.equals("dislike")) {
            final AOLView aolView = getHostView();
            if (aolView != null) {
                aolView.setOnDislikeListener(new AOLView.OnDislikeListener() {
                    @Override
                    public void onDislike(String reason) {
                        // Event payload shape: {detail: {value: reason}}.
                        Map<String, Object> data = new HashMap<>();
                        Map<String, Object> detail = new HashMap<>();
                        detail.put("value", reason);
                        data.put("detail", detail);
                        fireEvent("dislike", data);
                    }
                });
            }
        }
    }


    @Override
    protected void removeEventFromView(String eventName) {
        super.removeEventFromView(eventName);
        final AOLView aolView = getHostView();
        // Clearing the listener stops dislike reasons from being forwarded once the event is
        // removed.
        if (aolView != null && "dislike".equals(eventName)) {
            aolView.setOnDislikeListener(null);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * measureInternal reads this value on the next measure pass.
     */
    public void fireHeight(float h) {
        adHeight = h;
    }
}
