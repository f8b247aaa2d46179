package G;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Parcelable creators: kind 8 reads a {@code b.ActivityResult}, kind 9 a
 * {@code b.IntentSenderRequest}, in the order each writeToParcel writes.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 8) {
            int resultCode = parcel.readInt();
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new b.ActivityResult(data, resultCode);
        }
        // This stub reads every kind other than 8 as an IntentSenderRequest, and newArray does the
        // same.
        ClassLoader loader = ParcelableCreator.class.getClassLoader();
        IntentSender sender = parcel.readParcelable(loader);
        Intent fillInIntent = parcel.readParcelable(loader);
        return new b.IntentSenderRequest(sender, fillInIntent, parcel.readInt(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new b.ActivityResult[size] : new b.IntentSenderRequest[size];
    }
}
