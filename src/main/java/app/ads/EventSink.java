package app.ads;

/**
 * Marker subtype of EventChannel that adds no methods.
 */
public interface EventSink extends EventChannel {
}
