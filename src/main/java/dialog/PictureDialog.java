/*
 * Shows one picture in a cancelable dialog, with its title above an image read from the assets
 * folder "pictures/" plus the picture's file name.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ge.droid.guessedthepicture.R;
import model.Picture;

import java.io.IOException;
import java.io.InputStream;

public class PictureDialog extends Dialog {

	public PictureDialog(Context context, Picture picture) {
		super(context);
		setup(context, picture);
	}

	private void setup(Context context, Picture picture) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.picture_dialog_layout);
		setCancelable(true);

		TextView pictureTitleTextView = findViewById(R.id.picture_title_text_view);
		pictureTitleTextView.setText(picture.getTitle());
		ImageView imageView = findViewById(R.id.picture_image_view);
		try {
			// A file name like "cat.png" opens "pictures/cat.png"; a missing or unreadable asset
			// throws IOException.
			InputStream inputStream = context.getAssets().open("pictures/" + picture.getFileName());
			imageView.setImageDrawable(Drawable.createFromStream(inputStream, null));
			inputStream.close();
		} catch (IOException ex) {
			// Falls back to the launcher icon so the dialog still opens when the image cannot be
			// loaded.
			imageView.setImageResource(R.mipmap.ic_launcher);
		}
		Button okButton = findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}
}
