// Stand-in for the Google Mobile Ads SDK (not served here): only what MApplication calls.
package com.google.android.gms.ads;

/**
 * An enum here; in the SDK, AdSize is a class with its sizes as static fields.
 */
public enum AdSize {
    SMART_BANNER
}
