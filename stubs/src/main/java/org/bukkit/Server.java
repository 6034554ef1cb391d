package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server: loads the plug-in that plugin.yml on the class path names, holds one
 * world and the players who joined it, and runs typed lines (see the README).
 */
public class Server {
	public final World world = new World("world");
	public final Map<String, Player> players = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final Map<String, Object> commands;
	private final Map<String, Map<String, Object>> permissions;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			yml = new Yaml().load(in);
		}
		commands = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
		permissions = (Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Map.of());
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.enable(new File(pluginsFolder, (String) yml.get("name")));
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public String permissionDefault(String name) {
		Map<String, Object> permission = permissions.getOrDefault(name, Map.of());
		return String.valueOf(permission.getOrDefault("default", "op"));
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world));
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("perm")) {
			player(words[1]).permissions.put(words[2], Boolean.parseBoolean(words[3]));
		} else if (words[0].equals("wait")) {
			scheduler.tick(Long.parseLong(words[1]));
		} else if (words[0].startsWith("/")) {
			dispatch(console, words, 0);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(player(words[0]), words, 1);
		}
	}

	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		if (commands.containsKey(label)) {
			plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length));
		} else {
			sender.sendMessage("Unknown command");
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
		server.plugin.onDisable();
	}
}
