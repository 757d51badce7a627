/*
 * Drives the extension's context through Robolectric's shadow MediaPlayer: each test registers
 * STREAM as known media, records every created player, calls context functions and reads shadow
 * states. One test checks that replacing, stopping and disposing end players; the other that
 * failures reach standard output as status events.
 */
package com.dalvaVex.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerExtensionTest {

	private static final String STREAM = "http://localhost/live.mp3";
	private final MediaPlayerExtension extension = new MediaPlayerExtension();
	private final FREContext context = extension.createContext("");
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void serveStream() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo());
		// Players are recorded in creation order, so indices 0, 1 and 2 follow the play calls.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	// Calls a function of the context and tells the state of the latest player.
	private ShadowMediaPlayer.State call(String function, String url) {
		context.getFunctions().get(function).call(context, new FREObject[] { FREObject.newObject(url) });
		// Idling runs the queued prepared callback, so STARTED is reached before the state is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// After stop this reads the player just released, giving END.
		return shadowOf(players.get(players.size() - 1)).getState();
	}

	@Test
	public void playsStopsAndReleasesStreams() {
		assertEquals(STARTED, call("play", STREAM));
		assertEquals(STARTED, call("play", STREAM));
		// The second play released the first player.
		assertEquals(END, shadowOf(players.get(0)).getState());
		assertEquals(END, call("stop", null));
		// A stop with no player must not throw.
		call("stop", null);
		assertEquals(STARTED, call("play", STREAM));
		extension.dispose();
		assertEquals(END, shadowOf(players.get(2)).getState());
		// Disposing an extension that never played must not throw.
		new MediaPlayerExtension().dispose();
	}

	@Test
	public void reportsFailuresAsStatusEvents() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// "unknown.mp3" has no media info, so setDataSource fails and play releases its
			// player.
			assertEquals(END, call("play", "unknown.mp3"));
			call("play", STREAM);
			shadowOf(players.get(1)).invokeErrorListener(1, 0);
		} finally {
			System.setOut(out);
		}
		// (?s) lets .+ span lines; exactly two error events are expected, the listener's ending in
		// "1 0".
		assertTrue(printed.toString(), printed.toString().matches("(?s)status event: error .+\nstatus event: error .+ 1 0\n"));
	}
}
