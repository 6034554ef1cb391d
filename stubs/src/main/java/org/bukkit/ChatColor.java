package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the colours the plug-in uses, printed as section-sign codes. */
public enum ChatColor {
	GREEN('a'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
