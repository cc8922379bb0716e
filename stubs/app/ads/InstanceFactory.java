/** Stand-in for the ad SDK's InstanceFactory: compile-only, for app.ads' providers. */
package app.ads;

public interface InstanceFactory {
    Object get();
}
