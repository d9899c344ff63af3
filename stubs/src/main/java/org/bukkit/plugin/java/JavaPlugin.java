// Stand-in for the Bukkit server API: the base of a plug-in, started by the console in org.bukkit.Server.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private Server server;
    private Path dataFolder;
    private FileConfiguration config;

    // Called by the server before onEnable.
    public final void init(Server server, Path dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    // Copies the config.yml bundled with the plug-in, only when the data folder has none.
    public void saveDefaultConfig() {
        Path file = dataFolder.resolve("config.yml");
        if (Files.notExists(file)) {
            try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Files.createDirectories(dataFolder);
                Files.copy(bundled, file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(dataFolder.resolve("config.yml"));
    }
}
