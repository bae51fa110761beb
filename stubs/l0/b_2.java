package l0;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's rewarded ad load callback, under the name the app uses.
 */
public abstract class b_2 {

	public abstract void a(LoadAdError loadAdError);

	public abstract void b(a_2 ad);
}
