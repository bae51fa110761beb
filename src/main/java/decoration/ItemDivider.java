/*
 * Passes the context and orientation straight to DividerItemDecoration and adds no drawing of its
 * own.
 */
package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between list rows.
 */
public class ItemDivider extends DividerItemDecoration {

	public ItemDivider(Context context, int orientation) {
		super(context, orientation);
	}
}
