/*
 * Receives integer screen and event ids; each implementation decides their effect.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int screenId);

	void trackEvent(int eventId);
}
