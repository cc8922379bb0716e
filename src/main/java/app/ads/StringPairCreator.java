package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zztr;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = AdUtils.validateObjectHeader(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    first = AdUtils.readString(parcel, readInt);
                    break;
                case 2:
                    second = AdUtils.readString(parcel, readInt);
                    break;
                default:
                    AdUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        AdUtils.ensureAtEnd(parcel, end);
        return new zztr(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zztr[i];
    }
}
