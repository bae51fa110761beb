/*
 * Runs the main screen, which lists the pictures of the category picked in the spinner and handles
 * hint, date and about actions from the toolbar menu. Category ids are spinner positions plus one,
 * so position 0 loads category 1. The pictures list, the database and the adapter work together:
 * each reload rebuilds the adapter from a fresh query. The activity is also the callback target
 * for adapter clicks and the background tasks, through the reload and toggle methods. A banner ad
 * is loaded with the views and paused, resumed and destroyed along with the activity.
 */
package ge.droid.guessedthepicture;

import adapter.PictureAdapter;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import db.PictureDatabase;
import decoration.ItemDivider;
import dialog.AboutDialog;
import dialog.DateInputDialog;
import dialog.PictureDialog;
import dialog.WarningDialog;
import listener.PictureActionListener;
import listener.PictureListListener;
import model.Picture;
import task.HintTask;
import task.ResetTask;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements PictureActionListener, PictureListListener {

	private RecyclerView recyclerView;
	private Spinner categorySpinner;
	/**
	 * Replaced on every load; the current adapter and any hint task started afterwards receive
	 * this same list object.
	 */
	private ArrayList pictures = new ArrayList();

	private PictureDatabase pictureDatabase;
	private AdView adView;
	/**
	 * Set only while an ad callback runs and cleared again right away, so it holds nothing between
	 * calls.
	 */
	private l0.a_2 rewardedAd;

	private void initViews() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher);

		categorySpinner = findViewById(R.id.category_spinner);

		recyclerView = findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new ItemDivider(MainActivity.this, ItemDivider.VERTICAL));

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Empty: the ads SDK is started without waiting for or checking its status.
	 */
	private static void onAdsInitialized(InitializationStatus initializationStatus) {

	}

	private void setupSpinner() {
		ArrayAdapter spinnerArrayAdapter = ArrayAdapter.createFromResource(
			this,
			R.array.categories_list,
			R.layout.spinner_item_layout
		);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
		categorySpinner.setAdapter(spinnerArrayAdapter);
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
				// Each selection, including the first one made when the adapter is attached, loads
				// that category.
				loadPictures(position + 1);
			}

			@Override
			public void onNothingSelected(AdapterView adapterView) {

			}
		});
	}

	private void loadPictures(int categoryId) {
		pictures = pictureDatabase.getPicturesByCategory(categoryId);
		// A new adapter is built instead of updating the old one; the activity is passed twice,
		// once as a context and once as the click listener.
		PictureAdapter recyclerViewAdapter = new PictureAdapter(MainActivity.this, this, pictures);
		recyclerView.setAdapter(recyclerViewAdapter);
	}

	private void showHint(int categoryId) {
		HintTask task = new HintTask(
			MainActivity.this,
			this,
			pictures,
			pictureDatabase,
			categoryId
		);
		task.execute();
	}

	private void showAbout() {
		Dialog dialog = new AboutDialog(this);
		dialog.show();
	}

	private void loadRewardedAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		l0.a_2.b(
			this,
			getString(R.string.admob_rewarded_ad_id),
			adRequest,
			new l0.b_2() {
				@Override
				public void a(LoadAdError loadAdError) {
					rewardedAd = null;
				}

				@Override
				public void b(l0.a_2 ad) {
					rewardedAd = ad;
					rewardedAd.e(MainActivity.this);
					rewardedAd = null;
				}
			}
		);
	}

	private void showWarningIfNeeded() {
		int warningShownCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("warning_shown_count", 0);
		// The warning shows on the first two starts only: the count goes 0 to 1, then 1 to 2, and
		// from 2 on it is skipped.
		if (warningShownCount < 2) {
			Dialog dialog = new WarningDialog(this);
			dialog.show();
			SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
			prefs.putInt("warning_shown_count", ++warningShownCount);
			prefs.apply();
		}
	}

	private void resetPictures() {
		// The reset task receives the activity as its listener, so it can report back through
		// reloadPictures or reloadCategory.
		ResetTask task = new ResetTask(MainActivity.this, this, pictureDatabase);
		task.execute();
	}

	@Override
	public void showPicture(Picture picture) {
		Dialog dialog = new PictureDialog(this, picture);
		dialog.show();
	}

	@Override
	public void reloadCategory(int categoryId) {
		loadPictures(categoryId);
	}

	@Override
	public void reloadPictures() {
		loadPictures(categorySpinner.getSelectedItemPosition() + 1);
	}

	@Override
	public void toggleGuessed(Picture picture) {
		// Flipping, saving and then reloading makes the list order change, because the query sorts
		// unguessed pictures before guessed ones.
		picture.setGuessed(!picture.isGuessed());
		pictureDatabase.updatePicture(picture);
		loadPictures(categorySpinner.getSelectedItemPosition() + 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Ad initialization is started before initViews loads the banner request.
		MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

		initViews();
		showWarningIfNeeded();

		// Created before setupSpinner, because attaching the spinner adapter triggers a selection
		// that loads pictures from this database.
		pictureDatabase = new PictureDatabase(this);
		setupSpinner();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		if (pictureDatabase != null) {
			// Closing the helper releases the database that the dialogs and tasks started from
			// this activity were using.
			pictureDatabase.close();
		}

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_hint:
				showHint(categorySpinner.getSelectedItemPosition() + 1);
				return true;
			case R.id.action_date:
				// The ad load runs alongside the dialog; the pictures are reset only if the user
				// saves a value with OK.
				loadRewardedAd();
				Dialog dialog = new DateInputDialog(this) {
					@Override
					public void onDateSaved() {
						resetPictures();
					}
				};
				dialog.show();
				return true;
			case R.id.action_about:
				showAbout();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
