// Stand-in for the AIR runtime's extension API: the runtime would hand status events to ActionScript;
// this prints them on standard output.
package com.adobe.fre;

import java.util.Map;

public abstract class FREContext {

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public void dispatchStatusEventAsync(String code, String level) {
		// Prints at once, unlike AIR, which delivers the event later.
		System.out.println("status event: " + code + " " + level);
	}
}
