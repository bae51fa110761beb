package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ge.droid.guessedthepicture.R;

/**
 * Creates the "Pictures" table in the column order PictureDatabase reads, and fills it with three
 * levels for each category of categories_list, each with its image in assets/pictures/.
 */
public class PictureDatabaseHelper extends SQLiteOpenHelper {

	private Context context;

	public PictureDatabaseHelper(Context context) {
		super(context, "pictures.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Pictures (_id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, title TEXT, "
				+ "fileName TEXT, isGuessed INTEGER DEFAULT 0, sortId INTEGER DEFAULT 0, category INTEGER)");
		String[] categories = context.getResources().getStringArray(R.array.categories_list);
		for (int category = 1; category <= categories.length; category++) {
			for (int level = 1; level <= 3; level++) {
				db.execSQL("INSERT INTO Pictures (level, title, fileName, category) VALUES (?, ?, ?, ?)",
						new Object[] {level, categories[category - 1] + " " + level, "picture_" + category + "_" + level + ".png", category});
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
