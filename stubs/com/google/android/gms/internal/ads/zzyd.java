/** Stand-in for the ad SDK's zzyd: compile-only, for app.ads. */
package com.google.android.gms.internal.ads;

public final class zzyd {
}
