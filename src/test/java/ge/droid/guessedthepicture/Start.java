/*
 * Runs the app's launch path under Robolectric from a plain main method and saves the first screen
 * as a PNG. main runs the nested Screen test through JUnitCore, prints each failure's trace and
 * exits with 0 on success, 1 otherwise. Screen finds the launcher activity, creates, starts and
 * resumes it, then draws its window into a bitmap.
 */
package ge.droid.guessedthepicture;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, under Robolectric: the manifest's launcher activity is created,
 * started and resumed, and its screen is written to target/screen.png.
 */
public class Start {

	public static void main(String[] args) {
		// Running Screen as a JUnit class lets RobolectricTestRunner build the Android environment
		// first.
		Result result = JUnitCore.runClasses(Screen.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Native graphics mode lets draw() paint real pixels into the bitmap.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Screen {

		@Test
		public void start() throws Exception {
			Context context = RuntimeEnvironment.getApplication();
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// The activity class comes from the manifest's launch intent rather than being named,
			// and is checked to be an Activity.
			Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
			// Idling first runs posted work, such as the list load, before the screen is drawn.
			shadowOf(getMainLooper()).idle();
			View screen = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Started " + launcher.getName() + ", screen in target/screen.png");
		}
	}
}
