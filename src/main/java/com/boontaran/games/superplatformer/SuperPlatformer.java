package com.boontaran.games.superplatformer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends Game {
	public static final String PREFERENCES = "SuperPlatformer";
	public static final String UNLOCKED_LEVELS = "unlockedLevels";

	private final GameTracker tracker;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		// The game's screens are not part of this project.
	}

	/** A completed rewarded video unlocks one more level. */
	public void onVideoCompleted() {
		Preferences prefs = Gdx.app.getPreferences(PREFERENCES);
		prefs.putInteger(UNLOCKED_LEVELS, prefs.getInteger(UNLOCKED_LEVELS, 1) + 1);
		prefs.flush();
	}
}
