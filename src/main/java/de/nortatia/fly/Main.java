/*
 * Bukkit plugin whose two player commands turn flight on or off for holders of fly.use; turning it
 * on also launches the player upward with flame particles and a bat sound.
 */
package de.nortatia.fly;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {

	public void onEnable() {
		System.out.println("[Fly] Plugin ist aktiviert");
	}

	public void onDisable() {
		System.out.println("[Fly] Plugin ist deaktiviert");
	}
	 
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Only players can toggle flight
		if (!(sender instanceof Player)) {
			// Returning true stops Bukkit from printing the command's usage text to console or
			// other non-player senders.
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("flyon")) {
			if (p.hasPermission("fly.use")) {
				p.setAllowFlight(true);
				p.setFlying(true);
				// Keeps the look direction's horizontal part but sets the vertical part to 1.0,
				// pushing the player up and forward.
				Vector abflug = p.getLocation().getDirection().setY(1.0);
				p.setVelocity(abflug);
				p.getWorld().playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 15);
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 10F, 10F);
				p.sendMessage("§8[§aFly§8] §7Du kannst nun fliegen");
			}
		}
		if (cmd.getName().equalsIgnoreCase("flyoff")) {
			// Without the permission, nothing changes and no message is sent.
			if (p.hasPermission("fly.use")) {
				p.setAllowFlight(false);
				p.setFlying(false);
				p.sendMessage("§8[§aFly§8] §7Du kannst nun nicht mehr fliegen");
			}
		}
		return true;
	}
}
