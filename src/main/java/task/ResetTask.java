package task;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import db.PictureDatabase;
import ge.droid.guessedthepicture.R;
import listener.PictureListListener;
import model.Picture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Clears every guessed flag and orders each category by the stored date: the date seeds the shuffle,
 * so the same date always gives the same order. A date of 0 means none, and level order comes back.
 */
public class ResetTask extends AsyncTask<Void, Void, Void> {

	private Context context;
	private PictureListListener listener;
	private PictureDatabase pictureDatabase;

	public ResetTask(Context context, PictureListListener listener, PictureDatabase pictureDatabase) {
		this.context = context;
		this.listener = listener;
		this.pictureDatabase = pictureDatabase;
	}

	@Override
	protected Void doInBackground(Void... params) {
		long timeMillis = PreferenceManager.getDefaultSharedPreferences(context).getLong("date_ms", 0);
		int categoryCount = context.getResources().getStringArray(R.array.categories_list).length;
		for (int categoryId = 1; categoryId <= categoryCount; categoryId++) {
			ArrayList<Picture> pictures = pictureDatabase.getPicturesByCategory(categoryId);
			// Shuffled from level order, whatever order the last reset left.
			Collections.sort(pictures, Comparator.comparingInt(Picture::getLevel));
			Collections.shuffle(pictures, new Random(timeMillis));
			for (int i = 0; i < pictures.size(); i++) {
				Picture picture = pictures.get(i);
				picture.setGuessed(false);
				picture.setSortId(timeMillis == 0 ? 0 : i);
				pictureDatabase.updatePicture(picture);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		listener.reloadPictures();
	}
}
