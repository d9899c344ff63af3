/*
 * Each test sends standard output to a buffer, builds a Server over an empty temporary folder,
 * types console lines into it and checks the text printed by that one step. Both start and run
 * drain the buffer through output, so no assertion sees text from an earlier step. Config cases
 * rewrite lines of the bundled config.yml, either before start or between spawns with a reload
 * after, and then check the effects the next summoned mob reports.
 */
package mivivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in in the stand-in console, loaded from its plugin.yml, and reads what the console prints.
 */
class MiviVoTest {

    /**
     * JUnit gives each test method a new empty folder, so every test begins with no config.yml and
     * enabling has to write the default one.
     */
    @TempDir
    Path folder;

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * Taken when the instance is built, before captureConsole swaps the stream, so restoreConsole
     * puts back the real one.
     */
    private final PrintStream systemOut = System.out;
    private Server server;

    @BeforeEach
    void captureConsole() {
        // Autoflush is on, so each println reaches the buffer at once. The stub console sender
        // looks up System.out on every message, so it prints here too.
        System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(systemOut);
    }

    private String start() throws Exception {
        // Constructing the server loads and enables the plug-in, so the returned text holds the
        // enable messages.
        server = new Server(folder);
        return output();
    }

    private String run(String line) {
        server.handle(line);
        return output();
    }

    // What the console printed since the last call.
    private String output() {
        String text = console.toString(StandardCharsets.UTF_8);
        // Clearing the buffer makes the next call return only newer text.
        console.reset();
        return text;
    }

    private Path configFile() {
        return folder.resolve("plugins/MiviVo/config.yml");
    }

    private String bundledConfig() throws IOException {
        return new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
    }

    // Writes the bundled config.yml with each "Key: value" given in place of that key's line.
    private void writeConfig(String... settings) throws IOException {
        String text = bundledConfig();
        for (String setting : settings) {
            // The key is the text before the first colon, and (?m) lets ^ and $ match at each
            // line, so "Amplifier1: 1" replaces the whole line that starts with "Amplifier1:". A
            // key with no such line leaves the text unchanged. Keys and values go into a regex and
            // a replacement string, so they must hold no regex characters, $ or backslash.
            text = text.replaceAll("(?m)^" + setting.split(":")[0] + ":.*$", setting);
        }
        // writeConfig can run before start, when the data folder does not exist yet.
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), text);
    }

    @Test
    void enablingWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        assertTrue(start().contains("MiviVo has been enabled!"));
        assertEquals(bundledConfig(), Files.readString(configFile()));
        run("stop");
        // The file on disk now differs from the bundled one, so the second start shows that
        // enabling does not overwrite it.
        Files.writeString(configFile(), "Effect1: poison\n");
        start();
        assertEquals("Effect1: poison\n", Files.readString(configFile()));
    }

    @Test
    void disablingLogsItsMessage() throws Exception {
        start();
        assertTrue(run("stop").contains("MiviVo has been disabled!"));
    }

    @Test
    void spawnedMobGetsEachConfiguredEffectAndAnUnknownOneIsReported() throws Exception {
        // "flying" is no effect name, so Effect #2 is reported and the other effects still apply.
        writeConfig("Effect1: speed", "Amplifier1: 1", "Effect2: flying", "Effect5: poison", "Amplifier5: 2");
        start();
        String out = run("summon ZOMBIE");
        assertTrue(out.contains("Could not retrieve value from config.yml for Effect #2"));
        // The mob keeps its effects in the order they were added, so SPEED is listed before
        // POISON.
        assertTrue(out.contains("ZOMBIE spawned with [SPEED amplifier 1 for 1000000 ticks, POISON amplifier 2 for 1000000 ticks]"));
    }

    @Test
    void unaffectedTypeGetsNoEffects() throws Exception {
        writeConfig("UnaffectedMob2: CREEPER");
        start();
        assertTrue(run("summon CREEPER").contains("CREEPER spawned with no effects"));
        // Only the listed type is skipped, and ZOMBIE still gets the default effects.
        assertTrue(run("summon ZOMBIE").contains("ZOMBIE spawned with [SPEED"));
    }

    @Test
    void unaffectedNameThatIsNoExactTypeFailsTheSpawnAndTheServerGoesOn() throws Exception {
        writeConfig("UnaffectedMob1: creeper");
        start();
        String out = run("summon ZOMBIE");
        // The listener's exception is caught by PluginManager.callEvent and printed with its
        // cause, so the summon still finishes and prints its line.
        assertTrue(out.contains("IllegalArgumentException"));
        assertTrue(out.contains("ZOMBIE spawned with no effects"));
    }

    @Test
    void playerReloadsOnlyAsOperator() throws Exception {
        start();
        // The first spawn reads config.yml, so a later edit waits for a reload.
        run("summon ZOMBIE");
        writeConfig("Effect1: poison", "Effect2: none");
        // Steve is created on this first "as" and is no operator, so hasPermission returns false.
        assertTrue(run("as Steve mivivo reload").contains("[Steve] §cYou don't have permission to do that!"));
        // The refused reload left the cached config in place, so the old effects remain.
        assertTrue(run("summon ZOMBIE").contains("ZOMBIE spawned with [SPEED"));
        // This marks the same Player object that later "as" lines reuse.
        run("op Steve");
        String out = run("as Steve mivivo reload");
        assertTrue(out.contains("[Steve] §aConfiguration Reloaded!"));
        // The reply goes to the player with a [Steve] prefix, while this log line is printed by
        // the console without one.
        assertTrue(out.contains("Steve reloaded the MiviVo Configuration!"));
        assertTrue(run("summon ZOMBIE").contains("ZOMBIE spawned with [POISON amplifier 0"));
    }

    @Test
    void consoleReloadsWithoutPermission() throws Exception {
        start();
        run("summon ZOMBIE");
        writeConfig("Effect1: poison", "Effect2: none");
        assertTrue(run("mivivo reload").contains("Console reloaded the MiviVo Configuration!"));
        assertTrue(run("summon ZOMBIE").contains("ZOMBIE spawned with [POISON"));
    }

    @Test
    void missingOrUnknownArgumentGetsTheSuggestionAndTheUsage() throws Exception {
        start();
        // The usage comes from dispatch after onCommand returns false, with <command> replaced by
        // the label as typed, so "mivivo" and "MiviVo" each come back in their own case.
        assertTrue(run("mivivo").contains("Sugggestions: /MiviVo reload\n/mivivo reload"));
        assertTrue(run("MiviVo foo").contains("Sugggestions: /MiviVo reload\n/MiviVo reload"));
        run("op Steve");
        // A player's messages carry the [Steve] prefix, so the usage line after the suggestion
        // does too.
        assertTrue(run("as Steve mivivo").contains("Sugggestions: /MiviVo reload\n[Steve] /mivivo reload"));
        assertTrue(run("as Steve mivivo foo").contains("Sugggestions: /MiviVo reload\n[Steve] /mivivo reload"));
    }
}
