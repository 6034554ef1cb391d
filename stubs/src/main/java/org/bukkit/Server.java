/*
 * Unlike Bukkit's Server interface, this class builds the plug-in named in plugin.yml and runs
 * typed lines, and its console is a plain CommandSender without permissions.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Bukkit server: loads the plug-in of plugin.yml, holds one world, runs typed lines. */
public class Server {
	public final World world = new World("world");
	public final Map<String, Player> players = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Object> yml;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			yml = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.enable(new File(pluginsFolder, (String) yml.get("name")));
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(Map<String, Object> map, String key) {
		return (Map<String, Object>) map.getOrDefault(key, Map.of());
	}

	public String permissionDefault(String name) {
		return String.valueOf(section(section(yml, "permissions"), name).getOrDefault("default", "op"));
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
			dispatch(new CommandSender("CONSOLE"), words, 0);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(player(words[0]), words, 1);
		}
	}

	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		if (section(yml, "commands").containsKey(label)) {
			if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length))) {
				// Usage is sent as it stands, null when undeclared, whereas Bukkit replaces
				// <command> and sends nothing for empty usage.
				sender.sendMessage((String) section(section(yml, "commands"), label).get("usage"));
			}
		} else {
			sender.sendMessage("Unknown command");
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
