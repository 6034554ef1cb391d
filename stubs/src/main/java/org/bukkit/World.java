package org.bukkit;

/** Stand-in for a Bukkit world: it keeps its time and prints each change. */
public class World {
	public long time;
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public void setTime(long time) {
		this.time = time;
		System.out.println(name + " time: " + time);
	}
}
