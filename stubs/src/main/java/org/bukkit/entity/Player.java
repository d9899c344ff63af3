// Stand-in for the Bukkit server API: a player, typed in at the console with `op` and `as`.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // Every permission of plugin.yml defaults to op, so only operators hold one.
    public boolean hasPermission(String permission) {
        return op;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
