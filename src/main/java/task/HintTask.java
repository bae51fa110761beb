package task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import db.PictureDatabase;
import ge.droid.guessedthepicture.R;
import listener.PictureListListener;
import model.Picture;

import java.util.ArrayList;

/**
 * The hint is the picture of the level after the highest guessed one. It gets a sortId below every
 * other picture's, so that it stands at the top of its category.
 */
public class HintTask extends AsyncTask<Void, Void, Boolean> {

	private Context context;
	private PictureListListener listener;
	private ArrayList pictures;
	private PictureDatabase pictureDatabase;
	private int categoryId;

	public HintTask(Context context, PictureListListener listener, ArrayList pictures, PictureDatabase pictureDatabase, int categoryId) {
		this.context = context;
		this.listener = listener;
		this.pictures = pictures;
		this.pictureDatabase = pictureDatabase;
		this.categoryId = categoryId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		int guessedLevel = 0;
		int sortId = 0;
		for (Picture picture : (ArrayList<Picture>) pictures) {
			if (picture.isGuessed()) {
				guessedLevel = Math.max(guessedLevel, picture.getLevel());
			}
			sortId = Math.min(sortId, picture.getSortId());
		}
		// An empty Picture, with no id, comes back when no picture has that level.
		Picture hint = pictureDatabase.getPictureByLevel(categoryId, guessedLevel + 1);
		if (hint == null || hint.getId() == null) {
			return false;
		}
		for (Picture picture : (ArrayList<Picture>) pictures) {
			if (picture.getId().equals(hint.getId())) {
				picture.setSortId(sortId - 1);
			}
		}
		pictureDatabase.updateSortIds(pictures);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean found) {
		if (found) {
			listener.reloadCategory(categoryId);
		} else {
			Toast.makeText(context, R.string.no_hint, Toast.LENGTH_SHORT).show();
		}
	}
}
