package com.welbelia.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base activity of the player. Instance is the running activity that the ad providers work with.
 */
public class GSPlayerActivity extends Activity {
	public static GSPlayerActivity Instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Instance = this;
	}
}
