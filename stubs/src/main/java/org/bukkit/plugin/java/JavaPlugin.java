package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin: its config and the calls the server makes. */
public class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public void enable(File dataFolder) throws IOException {
		configFile = new File(dataFolder, "config.yml");
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile);
		onEnable();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * A write failure throws here, whereas Bukkit's saveConfig logs it instead.
	 */
	public void saveConfig() {
		config.save(configFile);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
