/*
 * Rebuilds a StringTriple from safe-parcel data by reading fields until the object's end offset
 * and matching each one by id. The field ids here must stay in step with writeToParcel.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringTripleCreator
		implements Parcelable.Creator {


	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String first = null;
		String second = null;
		String third = null;
		// Fields may come in any order; any id other than 1, 2 or 3 is skipped, and an absent
		// field stays null.
		while(parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch(SafeParcelReader.getFieldId(header)) {
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
				case 1:
					first = SafeParcelReader.createString(parcel, header);
					break;
				case 2:
					second = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					third = SafeParcelReader.createString(parcel, header);
					break;
			}
		}
		// Checks that reading stopped exactly at the end offset, so a malformed length fails here
		// instead of misplacing later reads.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new StringTriple(first, second, third);
	}

	@Override
	public final Object[] newArray(int size) {
		return new StringTriple[size];
	}
}
