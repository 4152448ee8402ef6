// Plain stand-in for Google Mobile Ads / Ad Manager (play-services-ads, not served here): ads never load and the views stay empty.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
