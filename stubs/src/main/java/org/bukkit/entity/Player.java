package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for a Bukkit player: name, world, operator flag and permissions of its own. */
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

	public boolean hasPermission(String name) {
		Boolean own = permissions.get(name);
		String byDefault = Bukkit.getServer().permissionDefault(name);
		// Only true, op and not op count, whereas Bukkit also accepts aliases like notop.
		return own != null ? own : byDefault.equals("true") || byDefault.equals("op") && op
				|| byDefault.equals("not op") && !op;
	}
}
