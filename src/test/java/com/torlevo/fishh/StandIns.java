/*
 * Holds the servers and config file that all tests in one JVM share. start stops any running
 * GameServers, creates the config file on first use, writes the given lines and starts a new
 * server. The proxy properties then send the app's plain HTTP to that server, whatever host its
 * URLs name. config rewrites the file, and the server reads it on each request, so a change
 * applies from the next request on. config needs start to have run first, because start creates
 * the file. awaitConfig and await let the app's background threads finish and deliver their
 * results through the main looper.
 */
package com.torlevo.fishh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torlevo.servers.GameServers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Runs the stand-in servers of stubs/ and points the app's HTTP at them through the proxy settings. */
final class StandIns {

	private static HttpServer server;
	private static Path config;

	/** Starts new servers, with an empty leaderboard and the given config answer. */
	static void start(List<String> configLines) throws Exception {
		// The old server is stopped with no delay, so each start begins with an empty leaderboard.
		if (server != null)
			server.stop(0);
		if (config == null)
			config = Files.createTempFile("config", ".txt");
		config(configLines.toArray(new String[0]));
		// Port 0 lets the system choose a free port, and the chosen port is read back for the
		// proxy setting.
		server = GameServers.start(0, config.toString());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** The app's preferences, where MainActivity keeps its settings. */
	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.fulli.dycxy", Context.MODE_PRIVATE);
	}

	/** Sets what the config server answers from now on. */
	static void config(String... lines) throws Exception {
		Files.write(config, Arrays.asList(lines));
	}

	/** Waits for the config thread to end, then runs the main looper, where its answer lands. */
	static void awaitConfig() throws InterruptedException {
		// Every live thread named DoJob is joined for up to 15 s each. If none is running, the
		// loop does nothing and the looper is idled at once.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("DoJob"))
				thread.join(15000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds: the app's other threads answer through it. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// This runs at most 300 rounds of 50 ms, about 15 s, and returns without error if the
		// condition never holds.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
