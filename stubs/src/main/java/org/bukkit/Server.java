// Stand-in for the Bukkit server API, not a Minecraft server: the console that loads the plug-in
// from its plugin.yml, enables it, takes typed lines and disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the platform implements. Here it is a class built directly,
 * which loads, enables and later disables the single plug-in named in plugin.yml.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;
    private final Map<String, Map<String, Object>> commands;

    // Starts with the plug-in on the classpath; its data folder is plugins/<name>/ under folder.
    public Server(Path folder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, folder.resolve("plugins").resolve(name));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.handle(line == null ? "stop" : line));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // Runs one console line; false once `stop` has disabled the plug-in.
    public boolean handle(String line) {
        if (line.equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (line.startsWith("summon ")) {
            summon(line.substring(7).trim());
        } else if (line.startsWith("op ")) {
            String name = line.substring(3).trim();
            players.computeIfAbsent(name, Player::new).setOp(true);
            System.out.println(name + " is now an operator");
        } else if (line.startsWith("as ")) {
            String[] nameAndLine = line.substring(3).trim().split(" +", 2);
            dispatch(players.computeIfAbsent(nameAndLine[0], Player::new), nameAndLine.length > 1 ? nameAndLine[1] : "");
        } else {
            dispatch(Bukkit.getConsoleSender(), line);
        }
        return true;
    }

    private void summon(String typeName) {
        EntityType type;
        try {
            type = EntityType.valueOf(typeName);
        } catch (IllegalArgumentException e) {
            System.out.println("Unknown entity type: " + typeName);
            return;
        }
        LivingEntity mob = new LivingEntity(type);
        pluginManager.callEvent(new CreatureSpawnEvent(mob));
        System.out.println(type + " spawned with " + (mob.getActivePotionEffects().isEmpty() ? "no effects" : mob.getActivePotionEffects()));
    }

    // Hands a line to the plug-in command its first word names, and sends the usage when it returns false.
    private void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            // Only a command's own name is matched, ignoring case. Unlike Bukkit, which also
            // registers the aliases listed in plugin.yml, this stub never looks them up.
            if (command.getKey().equalsIgnoreCase(words[0])) {
                if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>", words[0]));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }
}
