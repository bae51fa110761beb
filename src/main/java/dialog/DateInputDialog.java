/*
 * Asks for a number to store under the "date_ms" preference and then calls the subclass hook. The
 * field is prefilled from the stored value, OK saves and calls back, and Cancel only closes.
 * Subclasses decide what happens once a value is saved.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import ge.droid.guessedthepicture.R;

public abstract class DateInputDialog extends Dialog {

	public DateInputDialog(Context context) {
		super(context);
		setup(context);
	}

	/**
	 * Runs after the value is stored and the dialog dismissed, and never on Cancel or on rejected
	 * input.
	 */
	public abstract void onDateSaved();

	private void setup(final Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.date_input_dialog_layout);
		setCancelable(true);

		final EditText dateInput = findViewById(R.id.date_input);
		long timeMillis = PreferenceManager.getDefaultSharedPreferences(context).getLong("date_ms", 0);
		// A stored 0, which is also the default when nothing was saved, leaves the field empty
		// instead of showing "0".
		if (timeMillis != 0) {
			dateInput.setText(String.valueOf(timeMillis));
		}

		Button okButton = findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Every non-digit is stripped, so "12-34" saves 1234 and an empty field saves 0.
				// More digits than a long holds are rejected: nothing is stored and the dialog stays open.
				String newInputText = dateInput.getText().toString().replaceAll("[^0-9]", "");
				long timeMillis = 0;
				if (!newInputText.equals("")) {
					try {
						timeMillis = Long.valueOf(newInputText);
					} catch (NumberFormatException e) {
						return;
					}
				}
				SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
				prefs.putLong("date_ms", timeMillis);
				// apply writes asynchronously, but later reads of the same preferences in this
				// process already see the new value.
				prefs.apply();
				dismiss();
				onDateSaved();
			}
		});

		Button cancelButton = findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dismiss();
			}
		});
	}
}
