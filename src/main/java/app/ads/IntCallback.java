package app.ads;

/**
 * Callback interface that receives one int result through onResult.
 */
public interface IntCallback {
    void onResult(int value);
}
