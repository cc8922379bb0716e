/** Stand-in for the ad SDK's zztr: compile-only, for app.ads.StringPairCreator. */
package com.google.android.gms.internal.ads;

public final class zztr {
    public zztr(String first, String second) {
    }
}
