/** Stand-in for the ad SDK's zzaay: the native-ad options as the loader builder takes them. */
package com.google.android.gms.internal.ads;

import app.ads.AdOptions;

public final class zzaay {
    public zzaay(AdOptions options) {
    }
}
