// Plain stand-in for Google Mobile Ads / Ad Manager (play-services-ads, not served here): ads never load and the views stay empty.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
