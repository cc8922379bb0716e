package app.ads;

/**
 * Marker interface with no methods.
 */
public interface Tag {
}
