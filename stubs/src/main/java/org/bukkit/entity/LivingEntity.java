// Stand-in for the Bukkit server API: a mob and the potion effects it holds.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity {

    private final EntityType type;
    // A mob holds one effect of each type; a later one of the same type takes its place.
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
