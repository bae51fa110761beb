/*
 * Holds three immutable strings and writes them to a Parcel in the safe-parcel format under field
 * ids 1, 2 and 3. StringTripleCreator reads them back by the same ids.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringTriple extends AbstractSafeParcelable {

	/**
	 * Android finds this static CREATOR field when it rebuilds the object from a Parcel.
	 */
	public static final Parcelable.Creator<StringTriple> CREATOR = new StringTripleCreator();
	public final String first;
	public final String second;
	public final String third;

	public StringTriple(String first, String second, String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null string is left out of the parcel, and the reader then
		// leaves that field null.
		SafeParcelWriter.writeString(parcel, 1, first, false);
		SafeParcelWriter.writeString(parcel, 2, second, false);
		SafeParcelWriter.writeString(parcel, 3, third, false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}
}
