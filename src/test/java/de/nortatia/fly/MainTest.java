/*
 * Tests Main's command handling with Mockito mocks: a helper feeds a named command to the real
 * onCommand, and the tests check flight toggling, permission gating and the plugin.yml metadata.
 */
package de.nortatia.fly;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.Vector;
import org.junit.Test;

public class MainTest {

	private void run(CommandSender sender, String name) {
		Command cmd = when(mock(Command.class).getName()).thenReturn(name).getMock();
		// Main is a mock that calls its real methods, so onCommand runs without constructing the
		// plugin; the args array is passed as null.
		mock(Main.class, CALLS_REAL_METHODS).onCommand(sender, cmd, name, null);
	}

	@Test
	public void flyOnThenOff() {
		Player p = mock(Player.class, RETURNS_DEEP_STUBS);
		when(p.hasPermission("fly.use")).thenReturn(true);
		when(p.getLocation()).thenReturn(new Location(null, 0, 0, 0));
		run(p, "flyon");
		verify(p).setFlying(true);
		verify(p).setVelocity(new Vector(0, 1, 1));
		run(p, "flyoff");
		verify(p).setFlying(false);
	}

	@Test
	public void onlyPlayersWithFlyUseCanFly() {
		run(mock(CommandSender.class), "flyon");
		// A plain mock's hasPermission returns false, so this player lacks fly.use.
		Player p = mock(Player.class);
		run(p, "flyon");
		verify(p, never()).setAllowFlight(true);
	}

	@Test
	public void pluginYmlNamesMainAndCommands() throws Exception {
		PluginDescriptionFile d = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		assertEquals(Main.class.getName(), d.getMain());
		// The string comparison also fixes the order in which the two commands are listed.
		assertEquals("[flyon, flyoff]", d.getCommands().keySet().toString());
	}
}
