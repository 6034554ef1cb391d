/*
 * Drives the vote plug-in through the stub Server with typed lines and checks the last message a
 * named player saw, plus the world time and the saved config. Each test gets a fresh temporary
 * folder, so config.yml starts absent and is written from the defaults.
 */
package me.norrinex.voteday;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VoteDayTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
	}

	private void expect(String name, String text, String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		// Players exist only once a line names them, and only the newest message is compared.
		List<String> seen = server.players.get(name).seen;
		// This is the prefix as the ChatColor stub prints it, GREEN then GOLD.
		assertEquals("\u00a7a[Vote time]\u00a76" + text, seen.get(seen.size() - 1));
	}

	@Test
	public void enableWritesConfigAndAdminsVotesEndTheVote() throws Exception {
		Path config = folder.getRoot().toPath().resolve("VoteDay/config.yml");
		assertEquals("votes: 4\n", Files.readString(config));
		Files.writeString(config, "votes: 2\n");
		// The new Server re-reads the edited file, so two day votes now end the vote.
		start();
		server.world.time = 6000;
		expect("a", "The time has been set to day!", "a /vote start", "a /vote day", "b /vote day");
		assertEquals(0, server.world.time);
		assertEquals("votes: 2\n", Files.readString(config));
	}

	@Test
	public void startRefusedWhileRunningAndInCooldown() {
		expect("a", "A vote for time has been started!", "a /vote start");
		expect("b", "A vote is currently running!", "b /vote start");
		// The fourth day vote reaches the default of 4 and ends the vote, after which a new start
		// is refused.
		expect("a", "You must wait to start another vote please try again soon!", "a /vote day", "b /vote day", "c /vote day", "d /vote day", "a /vote start");
		// Waiting 600 ticks clears the cooldown.
		expect("a", "A vote for time has been started!", "wait 600", "a /vote start");
	}

	@Test
	public void ballotsCountOncePerPlayerWhileAVoteRuns() {
		expect("a", "There is currently no vote running!", "a /vote day");
		expect("b", "a has voted for day!", "b /vote start", "a /vote day");
		expect("a", "You have voted already", "a /vote night");
		// a's second ballot was refused, so b and c bring the count to three, under 4, and the
		// vote runs on.
		expect("c", "c has voted for night!", "b /vote night", "c /vote night");
	}

	@Test
	public void endSetsNightOrLeavesTheTimeOnATie() {
		expect("a", "The time has been set to night!", "a /vote start", "a /vote night", "b /vote night", "c /vote day", "d /vote night");
		assertEquals(13350, server.world.time);
		// Two day and two night votes tie, and the wait clears the earlier cooldown.
		expect("a", "The time has not been changed for it was a tie!", "wait 600", "a /vote start", "a /vote day", "b /vote night", "c /vote day", "d /vote night");
		assertEquals(13350, server.world.time);
	}

	@Test
	public void onlyAnAdminStopsARunningVote() {
		expect("b", "You do not have permission to use this command!", "a /vote start", "b /vote stop");
		expect("a", "An admin has stoped the vote!", "b /vote day", "op c", "c /vote stop");
		expect("c", "There is currently no vote running!", "c /vote stop");
		// Stopping a vote also starts the cooldown.
		expect("a", "You must wait to start another vote please try again soon!", "a /vote start");
		expect("b", "b has voted for day!", "wait 600", "a /vote start", "b /vote day");
	}

	@Test
	public void guardsRefuseNoArgumentsDeniedPlayersAndTheConsole() {
		expect("a", "Please state if you want to start a vote or vote for day/night", "a /vote");
		expect("b", "You do not have permission to use this command!", "perm b Votetime.vote false", "b /vote start");
		// The console's start is refused, so no vote runs.
		expect("a", "There is currently no vote running!", "/vote start", "a /vote day");
	}
}
