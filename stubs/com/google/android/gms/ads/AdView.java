// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad to show, so the banner's place stays as the layout draws it. */
    public void loadAd(AdRequest request) {
    }
}
