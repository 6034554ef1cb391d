/*
 * Runs a server-wide player vote, through the /vote command, on whether to set the world to day or
 * night. "start" puts the starter's name in Voterunning, whose size of 1 marks a vote as open;
 * "day" and "night" each record a player's name once across DayVoteyes and DayVoteno and increment
 * Vote. After any single-argument command, once Vote equals the configured "votes" count, the
 * larger side sets the sender's world time, or a tie leaves it. Ending or an admin "stop" clears
 * all lists, zeroes Vote and sets novote to 1, which blocks "start" until cooldown's delayed task
 * clears it.
 */
package me.norrinex.voteday;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteDay extends JavaPlugin  {

	/**
	 * Total votes cast in the open vote, compared with the "votes" config value.
	 */
	public int Vote = 0;
	/**
	 * Nonzero while the cooldown after a vote is pending; "start" is refused until it returns to
	 * 0.
	 */
	public int novote = 0;
	ArrayList<String> DayVoteyes = new ArrayList<String>();
	ArrayList<String> DayVoteno = new ArrayList<String>();
	ArrayList<String> Voterunning = new ArrayList<String>();

	
	
	@Override
	public void onEnable() {
		// Copies the bundled defaults into the config and writes it, so "votes" is present on
		// first run.
		getConfig().options().copyDefaults(true);
		saveConfig();	
		
	}

	@Override
	public void onDisable() {
		
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// Only players can vote; the console has no world or name to vote with
		if (!(sender instanceof Player)) {
			return true;
		}

		Player p = (Player) sender;
		World w = p.getWorld();

		if (cmd.getName().equalsIgnoreCase("Vote")) {

			if (!(p.hasPermission("Votetime.vote"))) {
				MessageHandler.noperms(p);
				return true;
			}

			if (args.length == 0) {
				MessageHandler.NoArgs(p);
			} else if (args.length == 1) {

				if (args[0].equalsIgnoreCase("Day")) {

					if (Voterunning.size() == 1) {
						// Checks both lists, so a player who voted day cannot also vote night or
						// vote twice.
						if (!(DayVoteyes.contains(p.getName()))
								&& !(DayVoteno.contains(p.getName()))) {
							DayVoteyes.add(p.getName());
							MessageHandler.voteDay(p);
							Vote++;
						} else {
							MessageHandler.VotedAlready(p);
						}
					} else if (Voterunning.size() == 0) {
						MessageHandler.noVoterunning(p);
					}

				} else if (args[0].equalsIgnoreCase("Night")) {

					if (Voterunning.size() == 1) {
						if (!(DayVoteyes.contains(p.getName()))
								&& !(DayVoteno.contains(p.getName()))) {
							DayVoteno.add(p.getName());
							MessageHandler.voteNight(p);
							Vote++;
						} else {
							MessageHandler.VotedAlready(p);
						}
					} else if (Voterunning.size() == 0) {
						MessageHandler.noVoterunning(p);
					}

				} else if (args[0].equalsIgnoreCase("start")) {

					// Any name in Voterunning means a vote is open; "start" only adds when it is
					// empty, so the size stays at most 1.
					if (Voterunning.size() == 1 || Voterunning.size() > 1) {
						MessageHandler.Voterunning(p);
					} else {
						
						if(novote == 1 || novote > 1) {
							MessageHandler.VoteCooldown(p);							
						} else {
						Voterunning.add(p.getName());
						MessageHandler.VoteStarted();
						}
					}

				} else if (args[0].equalsIgnoreCase("stop")) {

					if (!(p.hasPermission("Votetime.admin"))) {
						MessageHandler.noperms(p);
					} else {

						if (Voterunning.size() == 1) {

							MessageHandler.BrodcastStop();
							Voterunning.clear();
							DayVoteyes.clear();
							DayVoteno.clear();
							Vote = 0;
							novote = 1;
							cooldown();

						} else {
							MessageHandler.noVoterunning(p);
						}

					}

				}

				// Uses equality, so the vote ends exactly when the count reaches the threshold.
				// Example: with votes set to 3, two day votes and one night vote give 2 > 1, so
				// day wins.
				if (Vote == this.getConfig().getInt("votes")) {

					if (DayVoteyes.size() > DayVoteno.size()) {

						// Only the sender's world changes, even though every player on the server
						// can vote.
						w.setTime(0);
						MessageHandler.BrodcastDay();
						Voterunning.clear();
						DayVoteyes.clear();
						DayVoteno.clear();
						Vote = 0;
						novote = 1;
						cooldown();

					} else if (DayVoteyes.size() < DayVoteno.size()) {

						w.setTime(13350);
						MessageHandler.BrodcastNight();
						Voterunning.clear();
						DayVoteyes.clear();
						DayVoteno.clear();
						Vote = 0;
						novote = 1;
						cooldown();

					} else if (DayVoteyes.size() == DayVoteno.size()) {

						MessageHandler.BrodcastTie();
						Voterunning.clear();
						DayVoteyes.clear();
						DayVoteno.clear();
						Vote = 0;
						novote = 1;
						cooldown();

					}
				}
			}
		}
		return true;
	}
	
	
	// Allows new votes again 600 ticks after the last one ended
	public void cooldown() {
		
		if(novote == 1 || novote > 1) {
			// The task runs on the main server thread after 600 ticks, so resetting novote does
			// not overlap command handling.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
				public void run() {
					novote = 0;
					
				}
			}, 600);
		}
	}
}
