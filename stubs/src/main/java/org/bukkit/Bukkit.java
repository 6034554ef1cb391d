package org.bukkit;

/** Stand-in for Bukkit's static entry point, backed by the one stand-in Server. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static void broadcastMessage(String message) {
		server.players.values().forEach(p -> p.sendMessage(message));
	}
}
