/** Stand-in for the ad SDK's native-ad loader builder: keeps the AdListener that AdLoader reports to. */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaay;

public final class NativeAdLoader {
    public AdListenerWrapper adListener;

    /** No native ad is ever served, so the listener is never called. */
    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public void setNativeAdOptions(zzaay options) throws RemoteException {
    }

    public NativeAdLoader build() throws RemoteException {
        return this;
    }
}
