package app.ads;

/**
 * Generic marker interface with no methods, typed by element E.
 */
public interface ElementMarker<E> {
}
