package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for a Bukkit player: a name, a world, an operator flag and permissions set for this player alone. */
public class Player extends CommandSender {
	public final Map<String, Boolean> permissions = new HashMap<>();
	public boolean op;
	private final World world;

	public Player(String name, World world) {
		super(name);
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	/** A value set for this player wins; else the default that plugin.yml gives the permission. */
	public boolean hasPermission(String name) {
		Boolean own = permissions.get(name);
		String byDefault = Bukkit.getServer().permissionDefault(name);
		return own != null ? own : byDefault.equals("true") || byDefault.equals("op") && op
				|| byDefault.equals("not op") && !op;
	}
}
