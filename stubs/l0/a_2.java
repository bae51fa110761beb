package l0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's rewarded ad, under the name the app uses: with no ad server here, a
 * load hands back an ad that shows nothing.
 */
public class a_2 {

	public static void b(Context context, String adUnitId, AdRequest adRequest, b_2 callback) {
		callback.b(new a_2());
	}

	public void e(Activity activity) {
	}
}
