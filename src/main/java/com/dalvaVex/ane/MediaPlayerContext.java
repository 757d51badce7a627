/*
 * Plays one stream at a time through an Android MediaPlayer, exposing "play" and "stop" to the
 * runtime through getFunctions. Each play releases any current player before building a new one,
 * while stop and dispose release it, and failures return as "error" status events.
 */
package com.dalvaVex.ane;

import java.util.HashMap;
import java.util.Map;

import android.media.MediaPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MediaPlayerContext extends FREContext {

	private MediaPlayer player;

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("play", this::play);
		functions.put("stop", this::stop);
		return functions;
	}

	// args[0] is the stream's URL; the stream starts once it is prepared.
	private FREObject play(FREContext context, FREObject[] args) {
		// Releasing first keeps at most one player alive.
		release();
		player = new MediaPlayer();
		try {
			player.setDataSource(args[0].getAsString());
		} catch (Exception e) {
			// Drops the player whose data source failed, so stop and dispose find nothing.
			release();
			dispatchStatusEventAsync("error", e.toString());
			return null;
		}
		// prepareAsync returns before preparing, so start runs from this callback.
		player.setOnPreparedListener(MediaPlayer::start);
		player.setOnErrorListener((mediaPlayer, what, extra) -> {
			dispatchStatusEventAsync("error", "MediaPlayer error " + what + " " + extra);
			// Returning true marks the error handled, so no completion callback follows.
			return true;
		});
		player.prepareAsync();
		return null;
	}

	private FREObject stop(FREContext context, FREObject[] args) {
		release();
		return null;
	}

	// Releasing also stops the playback.
	private void release() {
		if (player != null) {
			player.release();
		}
		// Nulling makes a repeated release a no-op.
		player = null;
	}

	@Override
	public void dispose() {
		release();
	}

}
