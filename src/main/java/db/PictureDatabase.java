/*
 * Wraps the SQLite "Pictures" table for the app: the constructor opens a writable database through
 * the helper, and the query methods turn rows into Picture objects through readPicture.
 * getPicturesByCategory feeds the list screen, while updatePicture and updateSortIds write changed
 * flags and order back. The single database handle is shared by every call, and close must come
 * last.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import helper.PictureDatabaseHelper;
import model.Picture;

import java.util.ArrayList;

public class PictureDatabase {

	private PictureDatabaseHelper dbHelper;
	/**
	 * Stays null if opening in the constructor throws SQLException, because the exception is only
	 * printed.
	 */
	private SQLiteDatabase database;

	public PictureDatabase(Context context) {
		dbHelper = new PictureDatabaseHelper(context);
		try {
			database = dbHelper.getWritableDatabase();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the row the cursor already points at, by column position: 0 id, 1 level, 2 title, 3
	 * file name, 4 guessed flag (any nonzero int counts as true), 5 sort id. The queries pass null
	 * columns, so this mapping depends on the table's own column order.
	 */
	private Picture readPicture(Cursor cursor) {
		Picture currentRecord = new Picture();
		currentRecord.setId(cursor.getString(0));
		currentRecord.setLevel(cursor.getInt(1));
		currentRecord.setTitle(cursor.getString(2));
		currentRecord.setFileName(cursor.getString(3));
		currentRecord.setGuessed(cursor.getInt(4) != 0);
		currentRecord.setSortId(cursor.getInt(5));
		return currentRecord;
	}

	public void close() {
		dbHelper.close();
	}

	public ArrayList getPicturesByCategory(int categoryId) {
		// Ordering puts unguessed rows (0) before guessed ones, then sorts by sortId and level; a
		// category with no rows yields an empty list.
		Cursor cursor = database.query("Pictures", null, "category=" + String.valueOf(categoryId),
				null, null, null, "isGuessed,sortId,level");
		ArrayList list = new ArrayList();
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				list.add(readPicture(cursor));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return list;
	}

	public Picture getPictureByLevel(int categoryId, int level) {
		Cursor cursor = database.query("Pictures", null, "level=" + String.valueOf(level) + " AND " + "category=" + String.valueOf(categoryId),
				null, null, null, null);
		Picture returnVal = new Picture();
		if (cursor != null) {
			cursor.moveToFirst();
			// Each match overwrites the previous one, so the last matching row wins; with no match
			// the blank default Picture is returned, not null.
			while (!cursor.isAfterLast()) {
				returnVal = readPicture(cursor);
				cursor.moveToNext();
			}
			cursor.close();
			return returnVal;
		} else {
			return null;
		}
	}

	public void updateSortIds(ArrayList pictures) {
		// Every element must be a Picture or the cast fails, and only sortId is written for each
		// row.
		for (Picture picture : (ArrayList<Picture>)pictures) {
			ContentValues args = new ContentValues();
			args.put("sortId", picture.getSortId());
			database.update("Pictures", args, "_id=" + picture.getId(), null);
		}
	}

	public void updatePicture(Picture picture) {
		ContentValues args = new ContentValues();
		// Only the guessed flag (as 1 or 0) and sortId are saved; title, level and file name are
		// left untouched.
		args.put("isGuessed", picture.isGuessed() ? 1 : 0);
		args.put("sortId", picture.getSortId());
		database.update("Pictures", args, "_id=" + picture.getId(), null);
	}
}
