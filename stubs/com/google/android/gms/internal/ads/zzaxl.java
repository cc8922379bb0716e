/** Stand-in for the ad SDK's zzaxl: compile-only, for app.ads. */
package com.google.android.gms.internal.ads;

public final class zzaxl {
}
