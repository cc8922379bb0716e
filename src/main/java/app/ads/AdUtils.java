package app.ads;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Shared helpers: the "sound" setting, the saved drawings folder and the ad SDK start.
 */
public final class AdUtils {

    /**
     * The "sound" preference that the settings dialog writes. Effects play while it is true or
     * unset.
     */
    public static boolean isSoundEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound", true);
    }

    /**
     * The one folder where drawings are saved and listed. It is created when missing, so a save
     * can write into it at once.
     */
    public static String getStoragePath(Context context) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // Repeated calls are fine: mkdirs leaves an existing folder as it is, and the path comes
        // back whether or not it was just created.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static void initialize(Context context) {
        GlobalHolder.instance.initialize(context);
    }
}
