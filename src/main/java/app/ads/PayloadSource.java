package app.ads;

/**
 * Source interface that returns a future for a payload of type S.
 */
public interface PayloadSource<S extends Payload<?>> {
    ResultFuture<S> getPayload();
}
