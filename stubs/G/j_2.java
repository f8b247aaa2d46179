package G;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Parcelable creators: kind 8 reads a {@code b.a_2}, kind 9 a {@code b.j_2}, in
 * the order each writeToParcel writes.
 */
public final class j_2 implements Parcelable.Creator {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 8) {
            int resultCode = parcel.readInt();
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new b.a_2(data, resultCode);
        }
        ClassLoader loader = j_2.class.getClassLoader();
        IntentSender sender = parcel.readParcelable(loader);
        Intent fillInIntent = parcel.readParcelable(loader);
        return new b.j_2(sender, fillInIntent, parcel.readInt(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new b.a_2[size] : new b.j_2[size];
    }
}
