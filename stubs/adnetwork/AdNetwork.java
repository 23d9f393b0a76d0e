package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Shared by the ad SDK stand-ins in stubs/: an ad network's answer comes later on the main looper,
 * and fails when the device has no active network. No ad server is reached.
 */
public final class AdNetwork {
	public static boolean online(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	/** Later: received, or not received with the reason when there is no network. */
	public static void fetch(final Context context, final Runnable received, final Consumer<String> notReceived) {
		later(() -> {
			if (online(context)) {
				received.run();
			} else {
				notReceived.accept("no active network");
			}
		});
	}

	/** Shows an ad view as a plain solid box with the word "Ad". */
	public static void box(TextView view, int color) {
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(color);
	}
}
