/*
 * Shows a fixed warning layout in a cancelable dialog that its OK button closes; MainActivity
 * shows it on its first two starts.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ge.droid.guessedthepicture.R;

public class WarningDialog extends Dialog {

	public WarningDialog(Context context) {
		super(context);
		setup(context);
	}

	private void setup(final Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.warning_dialog_layout);
		setCancelable(true);

		Button okButton = findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}
}
