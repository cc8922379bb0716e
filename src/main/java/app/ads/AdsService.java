/*
 * Remote interface for an ad service. Callers set the app context, ad unit, user id, listener,
 * options and request, call initialize or loadAd, and read or change the volume and mute state.
 * Every call crosses a binder boundary and may throw RemoteException, and context objects travel
 * as WrappedObject values rather than as Context.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.ads.zzyd;

import java.util.List;

public interface AdsService extends IInterface {
    List<zzafr> getAssets() throws RemoteException;

    float getVolume() throws RemoteException;

    String getVersion() throws RemoteException;

    void initialize() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void loadAd(String adUnitId, WrappedObject context) throws RemoteException;

    void setAdUnit(String adUnitName) throws RemoteException;

    void setAppContext(WrappedObject context, String appPackageName) throws RemoteException;

    void setListener(ServiceListener listener) throws RemoteException;

    void setMuted(boolean mute) throws RemoteException;

    void setOptions(ServiceOptions options) throws RemoteException;

    void setRequest(zzyd request) throws RemoteException;

    void setUserId(String userId) throws RemoteException;

    void setVolume(float volume) throws RemoteException;
}
