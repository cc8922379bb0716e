/** Stand-in for the ad SDK's AdRequest: a request with its data, which no server ever answers. */
package app.ads;

import android.os.Bundle;

public final class AdRequest {
    /** The error code a load ends with when there is no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Bundle data = new Bundle();

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
