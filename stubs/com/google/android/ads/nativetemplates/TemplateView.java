/** Stand-in for Google's native-ad TemplateView: an empty frame, as no native ad is ever served. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.NativeAd;
import app.ads.NativeStyles;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeStyles styles) {
    }

    /**
     * Ignores the ad, unlike the real view, which fills its template.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
