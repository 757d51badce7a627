package com.dalvaVex.ane;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

// Does the AIR runtime's part: mvn -B test -Dtest=MediaPlayerExtensionExample -Durl=URL[,URL...]
// An http or https URL is served as a stream; anything else is unknown, so the player refuses it.
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerExtensionExample {

	private MediaPlayer player;

	private void print(String call) {
		// Runs queued main-looper tasks, such as the prepared callback, before the state is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(call + ": player " + shadowOf(player).getState());
	}

	@Test
	public void run() {
		// Keeps only the newest player, which is the one print reports.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		MediaPlayerExtension extension = new MediaPlayerExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		// A limit of -1 keeps empty entries, so "a,,b" also plays an empty URL.
		for (String url : System.getProperty("url").split(",", -1)) {
			if (url.matches("https?://.*")) {
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo());
			}
			context.getFunctions().get("play").call(context, new FREObject[] { FREObject.newObject(url) });
			print("play " + url);
		}
		context.getFunctions().get("stop").call(context, new FREObject[0]);
		print("stop");
		extension.dispose();
		print("dispose");
	}
}
