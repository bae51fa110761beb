/*
 * Drives MainActivity under Robolectric through its list, its menu items and its dialogs, checking
 * both what is shown and what is stored. Each test gets a fresh activity from start(). Task
 * results wait for the main looper, so the helpers idle it before reading rows. The database
 * starts as PictureDatabaseHelper fills it: three categories, the first two read here as Animals
 * and Food, each with levels 1 to 3 and every sortId 0.
 */
package ge.droid.guessedthepicture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import db.PictureDatabase;
import dialog.AboutDialog;
import dialog.PictureDialog;
import dialog.WarningDialog;
import model.Picture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// Runs each task's background work at once; its result still waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Runs queued main-looper work first, so posted task results and reloads have reached the
	 * list. It then returns the titles of the laid-out rows in screen order.
	 */
	private List<String> titles() {
		shadowOf(getMainLooper()).idle();
		RecyclerView list = activity.findViewById(R.id.recyclerView);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_text_view)).getText().toString());
		}
		return titles;
	}

	/**
	 * Calls titles() only for its looper idling, so the returned row reflects every earlier
	 * reload.
	 */
	private View row(int position) {
		titles();
		return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
	}

	/**
	 * Clicks the check box rather than the row, which PictureAdapter routes to toggleGuessed.
	 */
	private void toggleRow(int position) {
		row(position).findViewById(R.id.guessed_check_box).performClick();
	}

	/**
	 * Opens the date dialog from the menu and fills its field, leaving the dialog open so a test
	 * can choose OK or cancel.
	 */
	private Dialog typeDate(String text) {
		shadowOf(activity).clickMenuItem(R.id.action_date);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.date_input)).setText(text);
		return dialog;
	}

	private void enterDate(String text) {
		typeDate(text).findViewById(R.id.ok_button).performClick();
	}

	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * The spinner starts on the first of three categories, and its rows come in level order
	 * because every sortId starts at 0.
	 */
	@Test
	public void startShowsToolbarCategoriesAndFirstCategory() {
		assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getLogo());
		Spinner spinner = activity.findViewById(R.id.category_spinner);
		assertEquals(3, spinner.getCount());
		assertEquals("Animals", spinner.getSelectedItem());
		assertEquals(Arrays.asList("Animals 1", "Animals 2", "Animals 3"), titles());
	}

	/**
	 * With the activity from start() this makes three starts. Two shown dialogs, the latest a
	 * warning, mean only the first two starts showed it.
	 */
	@Test
	public void warningShowsOnFirstTwoStartsOnly() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof WarningDialog);
	}

	/**
	 * Trace: guessed Food 1 goes last. Of the unguessed rows, Food 3 with sortId -1 precedes Food
	 * 2 with sortId 0, giving Food 3, Food 2, Food 1. Selection 1 is category id 2.
	 */
	@Test
	public void categoryListsUnguessedFirstThenBySortIdThenLevel() {
		PictureDatabase database = new PictureDatabase(activity);
		List<Picture> food = database.getPicturesByCategory(2);
		food.get(0).setGuessed(true);
		food.get(2).setSortId(-1);
		database.updatePicture(food.get(0));
		database.updatePicture(food.get(2));
		((Spinner) activity.findViewById(R.id.category_spinner)).setSelection(1);
		assertEquals(Arrays.asList("Food 3", "Food 2", "Food 1"), titles());
	}

	/**
	 * Opens the second row's dialog, then shows a picture whose file is absent from assets and
	 * expects the launcher icon in its place.
	 */
	@Test
	public void rowOpensPictureDialogAndMissingImageShowsLauncherIcon() {
		row(1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof PictureDialog);
		assertEquals("Animals 2", ((TextView) dialog.findViewById(R.id.picture_title_text_view)).getText().toString());
		assertNotNull(((ImageView) dialog.findViewById(R.id.picture_image_view)).getDrawable());
		dialog.findViewById(R.id.ok_button).performClick();
		assertFalse(dialog.isShowing());

		Picture missing = new Picture();
		missing.setFileName("missing.png");
		activity.showPicture(missing);
		ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.picture_image_view);
		assertEquals(R.mipmap.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Guessing Animals 1 sends it below the unguessed rows, and the flag is read back from the
	 * database as category 1, level 1.
	 */
	@Test
	public void checkBoxStoresGuessedAndMovesRowDown() {
		toggleRow(0);
		assertEquals(Arrays.asList("Animals 2", "Animals 3", "Animals 1"), titles());
		assertTrue(new PictureDatabase(activity).getPictureByLevel(1, 1).isGuessed());
	}

	/**
	 * Trace: with Animals 2 guessed, the highest guessed level is 2, so HintTask picks level 3.
	 * Its sortId becomes 0 - 1 = -1, so Animals 3 leads, then Animals 1, with guessed Animals 2
	 * last.
	 */
	@Test
	public void hintPutsLevelAfterHighestGuessedOnTop() {
		toggleRow(1);
		shadowOf(activity).clickMenuItem(R.id.action_hint);
		assertEquals(Arrays.asList("Animals 3", "Animals 1", "Animals 2"), titles());
	}

	/**
	 * After each toggle and reload, row 0 is the next unguessed level, so three toggles guess all
	 * three. Level 4 does not exist, so HintTask returns false and writes no sortIds.
	 */
	@Test
	public void hintWithEveryLevelGuessedStoresNothing() {
		toggleRow(0);
		toggleRow(0);
		toggleRow(0);
		shadowOf(activity).clickMenuItem(R.id.action_hint);
		// The toast is shown in onPostExecute, which runs only once the looper idles.
		shadowOf(getMainLooper()).idle();
		assertEquals(activity.getString(R.string.no_hint), ShadowToast.getTextOfLatestToast());
		PictureDatabase database = new PictureDatabase(activity);
		assertEquals(0, database.getPictureByLevel(1, 3).getSortId());
		assertEquals(null, database.getPictureByLevel(1, 4).getId());
	}

	/**
	 * The expected order comes from shuffling levels 1 to 3 with the seed ResetTask reads back.
	 * Since ResetTask sorts by level before shuffling, both shuffles start alike and match.
	 */
	@Test
	public void dateOrdersEveryCategoryBySeedAndEmptyDateRestoresLevelOrder() {
		toggleRow(0);
		List<Integer> levels = Arrays.asList(1, 2, 3);
		Collections.shuffle(levels, new Random(20261216));
		List<String> expected = new ArrayList<>();
		for (int level : levels) {
			expected.add("Animals " + level);
		}

		enterDate("2026-12-16");
		// The stored number is the entered digits with the dashes dropped; entering the bare
		// digits later gives the same order.
		assertEquals(20261216, preferences().getLong("date_ms", -1));
		assertEquals(expected, titles());
		assertFalse(new PictureDatabase(activity).getPictureByLevel(1, 1).isGuessed());
		// Category 3's level-2 picture gets its index in the shuffled list as its sortId. Every
		// category has three pictures and the same seed, so each gets this same permutation.
		assertEquals(levels.indexOf(2), new PictureDatabase(activity).getPictureByLevel(3, 2).getSortId());
		enterDate("20261216");
		assertEquals(expected, titles());

		// An empty entry stores 0, so ResetTask sets every sortId to 0 and level order returns.
		enterDate("");
		assertEquals(0, preferences().getLong("date_ms", -1));
		assertEquals(Arrays.asList("Animals 1", "Animals 2", "Animals 3"), titles());
	}

	/**
	 * Cancel closes without storing. Twenty digits are more than a long holds, so OK leaves the
	 * dialog open, nothing is stored, and level order stays.
	 */
	@Test
	public void dateCancelOrTooManyDigitsStoresNothing() {
		Dialog dialog = typeDate("2026-12-16");
		dialog.findViewById(R.id.cancel_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(preferences().contains("date_ms"));
		dialog = typeDate("99999999999999999999");
		dialog.findViewById(R.id.ok_button).performClick();
		assertTrue(dialog.isShowing());
		assertFalse(preferences().contains("date_ms"));
		assertEquals(Arrays.asList("Animals 1", "Animals 2", "Animals 3"), titles());
	}

	/**
	 * The About dialog shows the version, and a tap on its image starts a view intent for a web
	 * page.
	 */
	@Test
	public void aboutShowsVersionAndOpensPage() {
		shadowOf(activity).clickMenuItem(R.id.action_about);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AboutDialog);
		assertEquals("version 1.0", ((TextView) dialog.findViewById(R.id.app_version_text_view)).getText().toString());
		dialog.findViewById(R.id.chart_image_view).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://link.example/about", intent.getDataString());
	}
}
