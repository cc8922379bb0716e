/** Stand-in for the ad SDK's RendererFactory: compile-only, for app.ads.DependencyFactory. */
package app.ads;

public interface RendererFactory {
}
