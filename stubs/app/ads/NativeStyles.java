/** Stand-in for the native template's styles: the defaults, with nothing to set. */
package app.ads;

public final class NativeStyles {
}
