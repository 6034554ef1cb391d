/*
 * Builds and sends the plugin's chat notices, each made of a green "[Vote time]" tag followed by
 * gold text, and keeps no state. Methods that take a Player reply to that player alone through
 * sendMessage, except voteDay and voteNight, which broadcast the voter's name to the whole server.
 * The methods without parameters broadcast vote starts, results and admin stops to everyone
 * online.
 */
package me.norrinex.voteday;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageHandler {

	/**
	 * Sent when the player lacks Votetime.vote for any /vote use, or Votetime.admin for "stop".
	 */
	public static void noperms(Player p) {
		p.sendMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "You do not have permission to use this command!");
	}

	public static void BrodcastDay() {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "The time has been set to day!");
	}

	public static void BrodcastNight() {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "The time has been set to night!");
	}

	public static void BrodcastTie() {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]"
				+ ChatColor.GOLD
				+ "The time has not been changed for it was a tie!");
	}

	public static void BrodcastStop() {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "An admin has stoped the vote!");
	}

	/**
	 * Broadcast when "start" opens a vote; starting does not count as a vote, so the starter can
	 * still vote.
	 */
	public static void VoteStarted() {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "A vote for time has been started!");
	}

	public static void voteNight(Player p) {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ p.getName() + " has voted for night!");
	}

	public static void voteDay(Player p) {
		Bukkit.broadcastMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ p.getName() + " has voted for day!");
	}

	public static void VotedAlready(Player p) {
		p.sendMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "You have voted already");
	}

	public static void noVoterunning(Player p) {
		p.sendMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "There is currently no vote running!");
	}

	/**
	 * Sent when "start" is used while Voterunning already holds a name.
	 */
	public static void Voterunning(Player p) {
		p.sendMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "A vote is currently running!");
	}

	/**
	 * Sent while novote is nonzero, that is until the delayed task scheduled by cooldown resets it
	 * to 0.
	 */
	public static void VoteCooldown(Player p) {
		p.sendMessage(ChatColor.GREEN + "[Vote time]" + ChatColor.GOLD
				+ "You must wait to start another vote please try again soon!");
	}

	/**
	 * Sent when /vote has no arguments; only one argument (day, night, start or stop) is acted on.
	 */
	public static void NoArgs(Player p) {
		p.sendMessage(ChatColor.GREEN
				+ "[Vote time]"
				+ ChatColor.GOLD
				+ "Please state if you want to start a vote or vote for day/night");
	}

}
