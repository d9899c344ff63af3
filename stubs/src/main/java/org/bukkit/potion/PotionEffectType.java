// Stand-in for the Bukkit server API: the effect types MiviVo gives.
package org.bukkit.potion;

public enum PotionEffectType {
    INCREASE_DAMAGE, DAMAGE_RESISTANCE, SPEED, REGENERATION, WEAKNESS, SLOW, POISON
}
