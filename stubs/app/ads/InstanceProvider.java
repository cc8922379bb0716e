/** Stand-in for the ad SDK's InstanceProvider: compile-only, for app.ads' providers. */
package app.ads;

public interface InstanceProvider<T> {
    T get();
}
