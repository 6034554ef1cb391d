package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's CommandSender: prints each line it is sent after its name, and keeps it. */
public class CommandSender {
	public final List<String> seen = new ArrayList<>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		seen.add(message);
		System.out.println(name + ": " + message);
	}
}
