package com.torlevo.fishh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void servers() throws Exception {
		StandIns.start(Collections.emptyList());
	}

	static boolean logged(String message) {
		return ShadowLog.getLogsForTag("GamePlayer").stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void startsWithTheGameLoaded() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(activity.isFinishing());
		assertTrue(logged("loadGame " + Files.size(Paths.get("src/main/assets/raw/myassets"))));
	}
}
