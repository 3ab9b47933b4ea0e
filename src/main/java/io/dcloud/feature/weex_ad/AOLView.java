package io.dcloud.feature.weex_ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.dcloud.sdk.core.v3.feed.DCFeedAOL;

/**
 * DCWXAd's host view: shows a feed ad's view and tells the component its height once laid out.
 */
public class AOLView extends FrameLayout {

    public interface OnDislikeListener {
        void onDislike(String reason);
    }

    private final DCWXAd component;
    private OnDislikeListener onDislikeListener;

    public AOLView(Context context, DCWXAd component) {
        super(context);
        this.component = component;
    }

    public void setOnDislikeListener(OnDislikeListener listener) {
        onDislikeListener = listener;
    }

    public void renderingBind(DCFeedAOL ad) {
        View adView = ad.getAdView();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        removeAllViews();
        addView(adView);
        adView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                component.fireHeight(bottom - top);
            }
        });
        ad.setDislikeListener(reason -> {
            if (onDislikeListener != null) {
                onDislikeListener.onDislike(reason);
            }
        });
    }
}
