package app.ads;

/**
 * Consumer-style callback that takes one value of type T.
 */
public interface ValueReceiver<T> {
    void accept(T t);
}
