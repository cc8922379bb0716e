/*
 * Parcelable creator that reads a safe-parcel object with two string fields and builds a zztr from
 * them. It walks field headers up to the object's end, keeps ids 1 and 2, and skips any other id.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zztr;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object's data.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String second = null;
        // A field absent from the parcel stays null.
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws SafeParcelReader.ParseException if the read position does not land exactly on
        // end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor gets the id 1 string first and the id 2 string second.
        return new zztr(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zztr[i];
    }
}
