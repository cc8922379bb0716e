/*
 * Receives the media scanner's answer for a saved drawing and writes one info log line pairing the
 * scanned file path with the content URI the scanner assigned; nothing else happens on completion.
 */
package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.elnotix.truckcarscoloringbook.PaintActivity;

/**
 * Called when the media index has taken in a saved drawing.
 */
public class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PaintActivity activity;

    public MediaScanCompleteListener(PaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
