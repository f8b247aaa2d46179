package b;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable request bundling an IntentSender, an optional fill-in Intent and two int flag fields.
 */
public final class j_2 implements Parcelable {
    public static final Parcelable.Creator<j_2> CREATOR = new G.j_2(9);
    public final IntentSender a;
    public final Intent b;
    public final int c_2;
    public final int d;

    public j_2(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.a = intentSender;
        this.b = fillInIntent;
        this.c_2 = flagsMask;
        this.d = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Fields are written as sender, fill-in intent, c_2, then d. Reading must follow exactly
        // this order.
        parcel.writeParcelable(this.a, flags);
        parcel.writeParcelable(this.b, flags);
        parcel.writeInt(this.c_2);
        parcel.writeInt(this.d);
    }
}
