// Stand-in for the Bukkit server API: only what MiviVo calls.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

    // System.out is looked up on each message, so the console prints wherever standard output goes.
    private static final CommandSender CONSOLE = message -> System.out.println(message);

    public static CommandSender getConsoleSender() {
        return CONSOLE;
    }
}
