/*
 * Shows a title-less, cancelable about box that displays the installed version name and sends taps
 * on three views to a web page in the browser.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import ge.droid.guessedthepicture.R;

public class AboutDialog extends Dialog {

	/**
	 * Kept because the click listener needs it after construction, to read strings and start the
	 * browser activity.
	 */
	private Context context;

	private View.OnClickListener linkListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Closes the dialog before leaving, so it is not still showing when the user comes
			// back.
			dismiss();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://link.example/about"));
			context.startActivity(i);
		}
	};

	public AboutDialog(Context context) {
		super(context);
		this.context = context;
		setup();
	}

	private void setup() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_dialog_layout);
		setCancelable(true);

		TextView appVersionTextView = findViewById(R.id.app_version_text_view);
		try {
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
			// Version text is the label string followed by versionName; if the package lookup
			// fails, the fallback string is shown instead.
			appVersionTextView.setText(this.context.getString(R.string.app_version_string) + packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appVersionTextView.setText(this.context.getString(R.string.app_version_string_unknown));
		}

		// The history text, chart text and chart image all share one listener, so they all open
		// the same page.
		TextView textView = findViewById(R.id.history_text_view);
		textView.setOnClickListener(linkListener);
		textView = findViewById(R.id.chart_text_view);
		textView.setOnClickListener(linkListener);
		ImageView imageView = findViewById(R.id.chart_image_view);
		imageView.setOnClickListener(linkListener);
	}
}
