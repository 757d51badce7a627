/*
 * Native extension entry point: createContext ignores its type argument and builds a fresh
 * MediaPlayerContext, kept in one field that dispose later releases and clears.
 */
package com.dalvaVex.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MediaPlayerExtension implements FREExtension {

	private FREContext context;
	
	@Override
	public FREContext createContext(String contextType) {
		context = new MediaPlayerContext();
		return context;
	}

	@Override
	public void dispose() {
		if (context != null) {
			context.dispose();
		}
		context = null;
	}

	@Override
	public void initialize() {
	}

}
