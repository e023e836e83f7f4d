// Stand-in for the game's two servers, kept in memory on com.sun.net.httpserver at 127.0.0.1:
// the remote config (/game-api.php) answers with the lines that its config file holds at the time;
// the leaderboard (/clock) takes a=getScore and a=setNick. The app reaches it with no change to
// its URLs when http.proxyHost=127.0.0.1 and http.proxyPort=PORT: the request then carries the
// full URL, and the server matches its path.
// On its own: java stubs/com/torlevo/servers/GameServers.java PORT CONFIGFILE
package com.torlevo.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServers {

	static class Entry {
		String nick;
		Double score;
		String date;
	}

	/** Users by game id, then by user id. */
	private final Map<String, Map<String, Entry>> games = new HashMap<>();
	private int users = 0;

	public static HttpServer start(int port, String configFile) throws IOException {
		GameServers servers = new GameServers();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/game-api.php", exchange ->
				reply(exchange, 200, String.join("\n", Files.readAllLines(Paths.get(configFile)))));
		server.createContext("/clock", exchange -> {
			try {
				reply(exchange, 200, servers.leaderboard(query(exchange)));
			} catch (RuntimeException e) {
				reply(exchange, 400, "");
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("config and leaderboard stand-in on 127.0.0.1:" + args[0]);
	}

	synchronized String leaderboard(Map<String, String> query) {
		Map<String, Entry> game = games.computeIfAbsent(query.get("gi"), id -> new HashMap<>());
		Entry user = game.get(query.get("i"));
		if (user == null) {
			user = new Entry();
			user.nick = "player" + (++users);
			game.put(query.get("i"), user);
		}
		if ("setNick".equals(query.get("a"))) {
			user.nick = query.get("n");
			return encode(user.nick);
		}
		if (!"getScore".equals(query.get("a")))
			throw new IllegalArgumentException("unknown action");
		double score = Double.parseDouble(query.get("s"));
		if (user.score == null || score > user.score) {
			user.score = score;
			user.date = LocalDate.now().toString();
		}
		List<Entry> top = new ArrayList<>();
		for (Entry entry : game.values())
			if (entry.score != null)
				top.add(entry);
		top.sort((a, b) -> Double.compare(b.score, a.score));
		top = top.subList(0, Math.min(10, top.size()));

		StringBuilder answer = new StringBuilder();
		answer.append(encode(user.nick)).append('\n').append(user.score).append('\n')
				.append(top.contains(user) ? 1 : 0).append('\n')
				.append(top.size() == 10 ? top.get(9).score : 0).append("\nstart\n");
		for (int rank = 1; rank <= top.size(); rank++) {
			Entry entry = top.get(rank - 1);
			answer.append(rank).append('\t').append(encode(entry.nick)).append('\t')
					.append(entry.score).append('\t').append(entry.date).append('\n');
		}
		return answer.toString();
	}

	static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length == 2 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
