package com.weldetro.pixelmonadventure;

// Stand-in for the device, which Robolectric lacks: it supports OpenGL ES 2.0, and draws no frame.

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
