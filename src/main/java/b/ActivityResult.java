/*
 * Holds a result code and an optional Intent, prints them in readable form and writes them to a
 * Parcel. Copies are read back through CREATOR, so its reading order must match writeToParcel's.
 */
package b;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcel layout is the result code, then a 0/1 presence flag, then the Intent only when the flag
 * is 1.
 */
public final class ActivityResult implements Parcelable {
    /**
     * The parcel round-trip test reads values back through this creator, which catches any change
     * to the field layout.
     */
    public static final Parcelable.Creator<ActivityResult> CREATOR = new G.ParcelableCreator(8);
    public final int resultCode;
    public final Intent data;

    /**
     * The constructor takes the Intent first and the code second, the reverse of the field order.
     */
    public ActivityResult(Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        // Returns 0, so the parcel is declared to hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int resultCode = this.resultCode;
        // RESULT_OK and RESULT_CANCELED print by name. Any other code prints as its number.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                sb.append("RESULT_CANCELED");
            } else {
                sb.append(resultCode);
            }
        } else {
            sb.append("RESULT_OK");
        }
        // append(Object) prints a null Intent as null. For example, code 5 with no data gives
        // ActivityResult{resultCode=5, data=null}.
        sb.append(", data=").append(this.data).append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The result code goes first, so the flag always sits at the second int.
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // The flag tells a null Intent apart from a written one. The reader must consume the
        // fields in this same order.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
