package app.ads;

import android.os.IInterface;

/**
 * Binder interface type for a service token, declaring no methods.
 */
public interface ServiceToken extends IInterface {
}
