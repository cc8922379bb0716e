/** Stand-in for the ad SDK's request extras, handed to the native-ad loader builder. */
package app.ads;

public final class AdRequestExtras {
}
