/** Stand-in for the ad SDK's SchemaInfo: compile-only, for app.ads.AdSettings. */
package app.ads;

public final class SchemaInfo {
    public SchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
