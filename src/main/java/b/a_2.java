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
public final class a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new G.j_2(8);
    public final int a;
    public final Intent b;

    public a_2(Intent intent, int resultCode) {
        this.a = resultCode;
        this.b = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int resultCode = this.a;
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
        sb.append(", data=").append(this.b).append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.a);
        Intent intent = this.b;
        // The flag tells a null Intent apart from a written one. The reader must consume the
        // fields in this same order.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
