/** Stand-in for the ad SDK's ProtoMessage: compile-only, for app.ads.AdSettings. */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage<M, B> {
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object arg0, Object arg1);

    public static class DefaultParser<T> implements ProtoParser<T> {
        public DefaultParser(T defaultInstance) {
        }
    }

    public static class BuilderBase<M, B> {
        public BuilderBase(M defaultInstance) {
        }
    }
}
