package mivivo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * This single class is the plugin entry point, the handler for /mivivo and the listener that
 * buffs mobs when they spawn.
 */
public class MiviVo extends JavaPlugin implements Listener {


    @Override
    public void onEnable() {
        // This writes the bundled config.yml only when the data folder has none yet, so edits made
        // to an existing file survive a restart.
        saveDefaultConfig();
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "MiviVo has been enabled!");
        // onSpawn only receives CreatureSpawnEvent after this registration. Without it, spawned
        // mobs get no effects.
        getServer().getPluginManager().registerEvents(this, this);
    }


    /**
     * This handles only the "reload" subcommand. Players need MiviVo.reload, and a missing
     * or unknown argument only prints a suggestion.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //Eğer komut mivivo ise
        if (cmd.getName().equalsIgnoreCase("mivivo")) {

            //Eğer sahibi oyuncuysa
            if (sender instanceof Player) {

                //Sahibi player olarak tanımla
                Player p = (Player) sender;

                //Eğer Yetkisi Varsa
                if (p.hasPermission("MiviVo.reload")) {

                    //İsmini al
                    String name = p.getDisplayName();

                    //Eğer gönderildiysede ve 0 ise
                    if (args.length == 0) {

                        //Hata ver
                        p.sendMessage(ChatColor.RED + "Sugggestions: /MiviVo reload");
                         // Returning false also makes Bukkit print the usage message, in addition
                         // to the suggestion sent above.
                         return false;

                    //Eğer gönderildiysede 1 den küçükse
                    } else if (args.length < 1) {

                        //Hata ver
                        p.sendMessage(ChatColor.RED + "Sugggestions: /MiviVo reload");
                        // args.length cannot be negative, so after the check above this branch is
                        // never taken.
                        return false;

                    //Eğer argüman reload ise
                    } else if (args[0].equalsIgnoreCase("reload")) {

                        //Config reloadlamaya yarar
                        reloadConfig();
                        // The new config takes effect from the next spawn. Mobs already alive keep
                        // the effects they were given.
                        p.sendMessage(ChatColor.GREEN + "Configuration Reloaded!");
                        // This logs the player's display name, which may hold color codes or a
                        // nickname rather than the account name.
                        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "" + name + " reloaded the MiviVo Configuration!");
                        return true;

                    }
                    // An argument other than "reload" reaches here and then falls through to the
                    // final return false.
                    p.sendMessage(ChatColor.RED + "Sugggestions: /MiviVo reload");

                //yetkisi Yoksa
                }  else {

                    //hata ver
                    p.sendMessage(ChatColor.RED + "You don't have permission to do that!");

                }

            //Eğer sahibi consol ise
            } else {

                //Eğer gönderildiyse ve sıfır ise
                if (args.length == 0) {
                    //hata ver
                    Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Sugggestions: /MiviVo reload");
                    return false;

                    //Eğer Gönderildiyse Ve 1 den küçükse
                } else if (args.length < 1) {

                    //hata Ver
                    Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Sugggestions: /MiviVo reload");
                    return false;

                    //Eğer argüman reload ise
                } else if (args[0].equalsIgnoreCase("reload")) {


                    // The console is not checked for the MiviVo.reload permission that
                    // players need.
                    reloadConfig();
                    Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Configuration Reloaded!");
                    Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Console reloaded the MiviVo Configuration!");
                    return true;

                }

                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Sugggestions: /MiviVo reload");
            }
        }
        // Returning false makes Bukkit show the command's usage text. This also happens after an
        // unknown subcommand, because those paths fall through to here.
        return false;
    }


    //Mobların spawn olunca olacakları
    @EventHandler
    public void onSpawn (CreatureSpawnEvent e) {

        //LivingEntity olan mobu Tanımla
        LivingEntity ent = e.getEntity();

        //LivingEntitinin Tipini Tanımla
        EntityType type = ent.getType();

        //Unaffected Moblar
        String UnaffectedMob1S = getConfig().getString("UnaffectedMob1");
        // All settings are read again on every spawn, so a reload changes how the next spawned mob
        // is treated without a restart.
        String UnaffectedMob2S = getConfig().getString("UnaffectedMob2");
        String UnaffectedMob3S = getConfig().getString("UnaffectedMob3");

        //Boolean Olarak Unaffected Moblar
        boolean useUnaffectedMob1 = false;
        // A slot set to "none" stays false, so it never excludes a mob even though its EntityType
        // stays null.
        boolean useUnaffectedMob2 = false;
        boolean useUnaffectedMob3 = false;

        //EntityType Olarak Unaffected Mobları Yap
        EntityType UnaffectedMob1 = null;
        EntityType UnaffectedMob2 = null;
        EntityType UnaffectedMob3 = null;

        //Eğer None Değilse true yap
        if (!UnaffectedMob1S.equalsIgnoreCase("none")) {
            // EntityType.valueOf needs the exact enum constant name, such as ZOMBIE, and is
            // case-sensitive, unlike the "none" check above. An unknown name throws before any
            // effect is parsed, so that spawn gets no effects at all.
            UnaffectedMob1 = EntityType.valueOf(UnaffectedMob1S);
            useUnaffectedMob1 = true;
        }
        // The same exact-name rule and exception as slot 1 apply here.
        if (!UnaffectedMob2S.equalsIgnoreCase("none")) {
            UnaffectedMob2 = EntityType.valueOf(UnaffectedMob2S);
            useUnaffectedMob2 = true;
        }
        // The same exact-name rule and exception as slot 1 apply here.
        if (!UnaffectedMob3S.equalsIgnoreCase("none")) {
            UnaffectedMob3 = EntityType.valueOf(UnaffectedMob3S);
            useUnaffectedMob3 = true;
        }

        //Efekletleri tanımla
        String effect1String = getConfig().getString("Effect1");
        // Effect names are compared without regard to case. Anything other than the seven listed
        // names or "none" logs an error naming the slot, and that slot is skipped for this spawn.
        String effect2String = getConfig().getString("Effect2");
        String effect3String = getConfig().getString("Effect3");
        String effect4String = getConfig().getString("Effect4");
        String effect5String = getConfig().getString("Effect5");

        //Efekt Amplifierlarini Tanimla
        int effect1Amp = getConfig().getInt("Amplifier1");
        int effect2Amp = getConfig().getInt("Amplifier2");
        int effect3Amp = getConfig().getInt("Amplifier3");
        int effect4Amp = getConfig().getInt("Amplifier4");
        int effect5Amp = getConfig().getInt("Amplifier5");


        // Every effect built below lasts 1,000,000 ticks. At 20 ticks per second that is 50,000
        // seconds, about 13.9 hours, so it lasts for practically the whole life of a normal mob.
        PotionEffect effect1 = null;
        PotionEffect effect2 = null;
        PotionEffect effect3 = null;
        PotionEffect effect4 = null;
        PotionEffect effect5 = null;

        // Each flag turns true only in a branch that also builds the matching PotionEffect. "none"
        // and unknown names leave the flag false and the effect null.
        boolean useEffect1 = false;
        boolean useEffect2 = false;
        boolean useEffect3 = false;
        boolean useEffect4 = false;
        boolean useEffect5 = false;


        //Eğer Moblardan Biriyse
        if ((useUnaffectedMob1 && type.equals(UnaffectedMob1)) || (useUnaffectedMob2 && type.equals(UnaffectedMob2))
                || (useUnaffectedMob3 && type.equals(UnaffectedMob3))) {
            // Excluded mobs leave here before the effect names are checked, so a bad effect name
            // is only reported when a non-excluded mob spawns.
            return;

        //Eğer Değilse
        } else if (!(useUnaffectedMob1 && type.equals(UnaffectedMob1)) && !(useUnaffectedMob2 && type.equals(UnaffectedMob2))
            && !(useUnaffectedMob3 && type.equals(UnaffectedMob3)))  {

            //Eğer Configteki String Increase Damageyse
            if (effect1String.equalsIgnoreCase("increase_damage")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;

            //Eğer String Configte damage_resistanceysa
            } else if (effect1String.equalsIgnoreCase("damage_resistance")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;

            //Eğer String Configte Speedyse
            } else if (effect1String.equalsIgnoreCase("speed")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.SPEED, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;
            //Eğer String Configte Regenerationsa
            } else if (effect1String.equalsIgnoreCase("regeneration")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.REGENERATION, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;

            //Eğer String Configte Weaknessse
            } else if (effect1String.equalsIgnoreCase("weakness")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.WEAKNESS, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;

            //Eğer String Configte slownessse
            } else if (effect1String.equalsIgnoreCase("slowness")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.SLOW, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;

            //Eğer String Configte poisonsa
            } else if (effect1String.equalsIgnoreCase("poison")) {

                //Efekti başlat
                effect1 = new PotionEffect(PotionEffectType.POISON, 1000000, effect1Amp);

                //Efekt truesu
                useEffect1 = true;

                //None Değilse Hata Ver
            } else if (!effect1String.equalsIgnoreCase("none")) {

                //Hata Ver
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not retrieve value from config.yml for Effect #1");

            }
            //Eğer Configteki String Increase Damageyse
            if (effect2String.equalsIgnoreCase("increase_damage")) {

                //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;

            //Eğer String Configte damage_resistanceysa
            } else if (effect2String.equalsIgnoreCase("damage_resistance")) {

            //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;
            //Eğer String Configte Speedyse
            } else if (effect2String.equalsIgnoreCase("speed")) {

                //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.SPEED, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;

            //Eğer String Configte Regenerationsa
            } else if (effect2String.equalsIgnoreCase("regeneration")) {

                //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.REGENERATION, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;

            //Eğer String Configte Weaknessse
            } else if (effect2String.equalsIgnoreCase("weakness")) {

                //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.WEAKNESS, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;

            //Eğer String Configte slownessse
            } else if (effect2String.equalsIgnoreCase("slowness")) {

                //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.SLOW, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;

            //Eğer String Configte poisonsa
            } else if (effect2String.equalsIgnoreCase("poison")) {

                //Efekti başlat
                effect2 = new PotionEffect(PotionEffectType.POISON, 1000000, effect2Amp);

                //Efekt truesu
                useEffect2 = true;

            //None Değilse Hata Ver
            } else if (!effect2String.equalsIgnoreCase("none")) {

                //Hata Ver
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not retrieve value from config.yml for Effect #2");

            }

            //Eğer Configteki String Increase Damageyse
            if (effect3String.equalsIgnoreCase("increase_damage")) {

                //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //Eğer String Configte damage_resistanceysa
            } else if (effect3String.equalsIgnoreCase("damage_resistance")) {

            //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //Eğer String Configte Speedyse
            } else if (effect3String.equalsIgnoreCase("speed")) {

                //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.SPEED, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //Eğer String Configte Regenerationsa
            } else if (effect3String.equalsIgnoreCase("regeneration")) {

                //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.REGENERATION, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //Eğer String Configte Weaknessse
            } else if (effect3String.equalsIgnoreCase("weakness")) {

                //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.WEAKNESS, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //Eğer String Configte slownessse
            } else if (effect3String.equalsIgnoreCase("slowness")) {

                //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.SLOW, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //Eğer String Configte poisonsa
            } else if (effect3String.equalsIgnoreCase("poison")) {

                //Efekti başlat
                effect3 = new PotionEffect(PotionEffectType.POISON, 1000000, effect3Amp);

                //Efekt truesu
                useEffect3 = true;

            //None Değilse Hata Ver
            } else if (!effect3String.equalsIgnoreCase("none")) {

                //Hata Ver
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not retrieve value from config.yml for Effect #3");

            }
            //Eğer Configteki String Increase Damageyse
            if (effect4String.equalsIgnoreCase("increase_damage")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

             //Eğer String Configte damage_resistanceysa
            } else if (effect4String.equalsIgnoreCase("damage_resistance")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

                //Eğer String Configte Speedyse
            } else if (effect4String.equalsIgnoreCase("speed")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.SPEED, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

            //Eğer String Configte Regenerationsa
            } else if (effect4String.equalsIgnoreCase("regeneration")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.REGENERATION, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

            //Eğer String Configte Weaknessse
            } else if (effect4String.equalsIgnoreCase("weakness")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.WEAKNESS, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

            //Eğer String Configte slownessse
            } else if (effect4String.equalsIgnoreCase("slowness")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.SLOW, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

            //Eğer String Configte poisonsa
            } else if (effect4String.equalsIgnoreCase("poison")) {

                //Efekti başlat
                effect4 = new PotionEffect(PotionEffectType.POISON, 1000000, effect4Amp);

                //Efekt truesu
                useEffect4 = true;

            //None Değilse Hata Ver
            } else if (!effect4String.equalsIgnoreCase("none")) {

                //Hata Ver
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not retrieve value from config.yml for Effect #4");

            }
            //Eğer Configteki String Increase Damageyse
            if (effect5String.equalsIgnoreCase("increase_damage")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

             //Eğer String Configte damage_resistanceysa
            } else if (effect5String.equalsIgnoreCase("damage_resistance")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

            //Eğer String Configte Speedyse
            } else if (effect5String.equalsIgnoreCase("speed")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.SPEED, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

            //Eğer String Configte Regenerationsa
            } else if (effect5String.equalsIgnoreCase("regeneration")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.REGENERATION, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

            //Eğer String Configte Weaknessse
            } else if (effect5String.equalsIgnoreCase("weakness")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.WEAKNESS, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

            //Eğer String Configte slownessse
            } else if (effect5String.equalsIgnoreCase("slowness")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.SLOW, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

            //Eğer String Configte poisonsa
            } else if (effect5String.equalsIgnoreCase("poison")) {

                //Efekti başlat
                effect5 = new PotionEffect(PotionEffectType.POISON, 1000000, effect5Amp);

                //Efekt truesu
                useEffect5 = true;

            //None Değilse Hata Ver
            } else if (!effect5String.equalsIgnoreCase("none")) {

                //Hata Ver
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not retrieve value from config.yml for Effect #5");

            }

            //Eğer True ise Ver
            if (useEffect1) {
                // The flag guard means addPotionEffect is only ever called with a built effect,
                // never with null. Effects are applied in slot order, 1 to 5.
                ent.addPotionEffect(effect1);
            }
            if (useEffect2) {
                ent.addPotionEffect(effect2);
            }
            if (useEffect3) {
                ent.addPotionEffect(effect3);
            }
            if (useEffect4) {
                ent.addPotionEffect(effect4);
            }
            if (useEffect5) {
                ent.addPotionEffect(effect5);
            }
        }
    }



    /**
     * Nothing is held between events, so disabling only logs a message.
     */
    @Override
    public void onDisable() {

        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MiviVo has been disabled!");

    }
}
