package app.ads;

import android.content.Context;
import android.os.Environment;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.io.File;

/**
 * Shared helpers: the "sound" setting, the saved drawings folder, the ad SDK start, and the
 * precondition and parcel helpers, handed on to play-services-basement.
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
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static void initialize(Context context) {
        GlobalHolder.instance.initialize(context);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static String checkNotEmpty(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
    }
}
