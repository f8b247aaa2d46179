/*
 * Carries an IntentSender together with an optional fill-in Intent and two int flag fields, and
 * writes them to a Parcel one after another. CREATOR reads them back. The test shows a null sender
 * and both ints surviving a round-trip.
 */
package b;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable request bundling an IntentSender, an optional fill-in Intent and two int flag fields.
 */
public final class IntentSenderRequest implements Parcelable {
    /**
     * Copies are read through this creator, so its reading order must match writeToParcel.
     */
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new G.ParcelableCreator(9);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        // Returns 0, so the parcel is declared to hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Fields are written as sender, fill-in intent, flagsMask, then flagsValues. Reading must
        // follow exactly this order.
        parcel.writeParcelable(this.intentSender, flags);
        // writeParcelable also records null, so a null sender or a null fill-in Intent reads back
        // as null.
        parcel.writeParcelable(this.fillInIntent, flags);
        // Both flag fields are written as plain ints with no range check.
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
