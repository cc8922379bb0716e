/*
 * Binder-facing interface that exposes a native ad's assets: its text fields, icon, image list,
 * AdChoices details, a wrapped media view and a video controller. Every getter can fail with
 * RemoteException when the remote side cannot be reached.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AdInfoService extends IInterface {
    AdChoicesInfo getAdChoicesContent() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getHeadline() throws RemoteException;

    AdImage getIcon() throws RemoteException;

    /**
     * Raw List, so the element type is not fixed here and callers must cast each item.
     */
    List getImages() throws RemoteException;

    WrappedObject getMediaView() throws RemoteException;

    VideoControl getVideoController() throws RemoteException;
}
