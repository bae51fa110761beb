/*
 * Writes a StringTriple with a null middle into a Parcel and reads it back through CREATOR,
 * checking every field.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringTripleTest {

	@Test
	public void readsBackWhatWasWrittenAndNullStaysNull() {
		Parcel parcel = Parcel.obtain();
		new StringTriple("a", null, "c").writeToParcel(parcel, 0);
		// Reading starts at the current position, which writing left at the end.
		parcel.setDataPosition(0);
		StringTriple triple = StringTriple.CREATOR.createFromParcel(parcel);
		assertEquals("a", triple.first);
		assertNull(triple.second);
		assertEquals("c", triple.third);
	}
}
