/*
 * Drives the mod through the host Game harness: each test starts a server in its own temporary
 * world and compares the text that Game.run prints for kills, bag openings, tooltips, placements
 * and data runs. start writes the server config before Game.start loads it, then returns the file
 * as the mod saved it back. Catalog validation is reached through the private Raw constructor by
 * reflection, and BagDropLogic's static pickers are called directly with fixed rolls.
 */
package com.raldazo;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.raldazo.config.RaldazoConfig;
import com.raldazo.data.*;

import host.Game;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RaldazoTest {
    /**
     * Sets common to 100 percent and every other tier to 0, so each kill that passes the filters
     * yields exactly one common bag.
     */
    static final String ONLY_COMMON = "[mob_drops.chance_percent]\ncommon = 100.0\nuncommon = 0.0\nrare = 0.0\nepic = 0.0\nlegendary = 0.0\n";
    /**
     * teddy_bear and tabby_cat are the common plushies, so zeroing both leaves the common bag with
     * no possible reward.
     */
    static final String NO_COMMON_REWARDS = "[plushie_reward_weights]\nteddy_bear = 0\ntabby_cat = 0\n";
    /**
     * JUnit gives each test a fresh directory, so configs and worlds never leak between tests.
     */
    @TempDir Path world;

    // Starts a server in this test's world with that config (none when null); returns the config as saved.
    String start(String config) throws Exception {
        Path file = Files.createDirectories(world.resolve("serverconfig")).resolve("raldazo-server.toml");
        // With null the file stays absent and the mod writes its defaults.
        if (config != null) Files.writeString(file, config);
        Game.start(world, 7);
        // The file is read only after start, because loading rewrites it with comments and
        // corrected values.
        return Files.readString(file);
    }

    @Test
    void startLogsTheCatalogAndFillsTheTab() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        // Built on a throwaway bus only to capture what the constructor logs; stderr is restored
        // right after so later output is not swallowed.
        new Raldazo(BusBuilder.builder().build(), new ModContainer());
        System.setErr(err);
        // Six plushies matches the six plushie items listed in the tab below.
        assertTrue(log.toString().contains("Raldazo: 6 plushies in 2 categories"), log.toString());
        start(null);
        // The tab lists the five bags in rarity order, then the plushies; the namespace is
        // stripped so the list stays readable.
        assertEquals("title: itemGroup.raldazo\nicon: 1 teddy_bear\nitems: [common_surprise_bag, uncommon_surprise_bag, rare_surprise_bag, epic_surprise_bag, "
                + "legendary_surprise_bag, teddy_bear, tabby_cat, red_fox, little_dragon, friendly_ghast, star_unicorn]", Game.run("tab").replace("raldazo:", ""));
    }

    @Test
    void brokenCatalogStopsTheStart() throws Exception {
        String bear = "{\"id\": \"bear\", \"category\": \"toys\"}";
        // With no categories defined, the plushie's category check fails first.
        assertEquals("Plushie 'bear' uses unknown category 'toys'", catalogError("{\"categories\": {}, \"plushies\": [" + bear + "]}"));
        // Here the category exists, so the duplicate id check is what fails.
        assertEquals("Duplicate plushie id 'bear'", catalogError("{\"categories\": {\"toys\": \"T\"}, \"plushies\": [" + bear + ", " + bear + "]}"));
    }

    // Builds a catalog from that JSON as PlushieCatalog.load() does; returns the message it fails with.
    String catalogError(String json) throws Exception {
        // The nested Raw class is found by its binary name, joined with $.
        Class<?> raw = Class.forName(PlushieCatalog.class.getName() + "$Raw");
        Constructor<PlushieCatalog> catalog = PlushieCatalog.class.getDeclaredConstructor(raw);
        // Allows calling the constructor even when it is not public.
        catalog.setAccessible(true);
        try {
            // On success the catalog's toString is returned, so a missing error shows up as a
            // readable assertion failure.
            return catalog.newInstance(new Gson().fromJson(json, raw)).toString();
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the constructor throws, so the message is read from the
            // cause.
            return e.getCause().getMessage();
        }
    }

    @Test
    void configFileIsWrittenThenCorrected() throws Exception {
        String file = start(null);
        // Tabs match the indentation the config writer uses for each section level.
        assertTrue(file.contains("#Allow tamed pets and horses.\n\ttamed_mobs = false\n") && file.contains("[mob_drops.chance_percent]\n\t\tcommon = 3.0\n"), file);
        for (PlushieDefinition plush : PlushieCatalog.get().plushies()) {
            assertTrue(file.contains("#" + plush.name() + " / " + plush.rarity() + "\n\t" + plush.id() + " = 1\n"), file);
        }
        // Each value here is wrong in some way: a number for a boolean, a mob id without a
        // namespace, an out-of-range rare chance and a negative weight. The common chance of 50.0
        // is the only valid value.
        file = start("[mob_drops]\nenabled = 1\nallowed_mobs = [\"zombie\"]\n[mob_drops.chance_percent]\ncommon = 50.0\nrare = 1\n[plushie_reward_weights]\nred_fox = -1\n");
        // Each bad value comes back replaced, while the valid common chance stays at 50.0, as
        // checked next.
        assertTrue(file.contains("enabled = true") && file.contains("allowed_mobs = []") && file.contains("rare = 0.35") && file.contains("red_fox = 1\n"), file);
        assertEquals(50.0, RaldazoConfig.chancePercent(PlushieRarity.COMMON));
    }

    @Test
    void zombieKilledByThePlayerDropsOneBagOfTheOnlyRarity() throws Exception {
        start(ONLY_COMMON);
        assertEquals("killed 1 minecraft:zombie, bags: {raldazo:common_surprise_bag=1}", Game.run("kill", "minecraft:zombie"));
    }

    @Test
    void mobDropFilters() throws Exception {
        start(ONLY_COMMON);
        // In order, a kill not made by a player, the mob_drops game rule off, a baby, a tamed wolf
        // and a tamed horse each give no bag. Two cows give two bags.
        assertEquals("{}{}{}{}{}{raldazo:common_surprise_bag=2}", bags("zombie noplayer", "zombie nomobdrops", "zombie baby", "wolf tamed", "horse tamed", "cow 2"));
        start(ONLY_COMMON + "[mob_drops]\nhostile_mobs = false\nallowed_mobs = [\"minecraft:zombie\", \"minecraft:cow\", \"minecraft:pig\"]\nexcluded_mobs = [\"minecraft:pig\"]\n");
        // The zombie is on the allow list yet drops nothing, because hostile_mobs is off. The pig
        // is excluded despite being allowed, and the sheep is not listed.
        assertEquals("{raldazo:common_surprise_bag=1}{}{}{}", bags("cow", "zombie", "pig", "sheep"));
        start(ONLY_COMMON + NO_COMMON_REWARDS);
        assertEquals("{}", bags("zombie"));
        // A roll of 0.8 with weights {150, 50, 0, 0, 0} must land on UNCOMMON.
        assertEquals(PlushieRarity.UNCOMMON, BagDropLogic.selectTier(0.8, new double[] {150, 50, 0, 0, 0}));
        // Weights that add up to 4 leave a roll of 0.04 with no tier.
        assertNull(BagDropLogic.selectTier(0.04, new double[] {3, 0, 0, 0, 1}));
        // A roll of 1.0 and a negative weight are both rejected.
        assertThrows(IllegalArgumentException.class, () -> BagDropLogic.selectTier(1.0, new double[5]));
        assertThrows(IllegalArgumentException.class, () -> BagDropLogic.selectTier(0.5, new double[] {1, -1, 0, 0, 0}));
    }

    String bags(String... kills) throws Exception {
        StringBuilder bags = new StringBuilder();
        // Splitting on spaces turns "zombie baby" into an id plus flags, and the regex keeps only
        // the bag map of each kill.
        for (String kill : kills) bags.append(Game.run(("kill minecraft:" + kill).split(" ")).replaceAll(".*bags: ", ""));
        return bags.toString();
    }

    @Test
    void openingABagAndReadingTooltips() throws Exception {
        start(null);
        // Opening one of two common bags leaves one bag in hand, puts one common plushie in the
        // inventory and sets a 10-tick cooldown. The replace hides which common plushie was drawn.
        assertEquals("result: SUCCESS\noverlay: message.raldazo.bag_opened(block.raldazo.PLUSHIE)\nsound: [minecraft:item.bundle.drop_contents]\n"
                + "main hand: 1 raldazo:common_surprise_bag\ninventory: [1 raldazo:PLUSHIE]\ncooldown: {raldazo:common_surprise_bag=10}",
                Game.run("open", "common", "2").replaceAll("teddy_bear|tabby_cat", "PLUSHIE"));
        // The common bag's tooltip shows two rewards and an upgrade line of three bags into
        // uncommon.
        assertTrue(Game.run("tooltip", "raldazo:common_surprise_bag").endsWith("bag_rewards(2) [WHITE]\ntooltip.raldazo.bag_drop [GRAY]\n"
                + "tooltip.raldazo.bag_open [GRAY]\ntooltip.raldazo.bag_upgrade(3, raldazo.rarity.uncommon) [GRAY]"));
        // The top tier has nothing to upgrade into.
        assertFalse(Game.run("tooltip", "raldazo:legendary_surprise_bag").contains("bag_upgrade"));
        // The red fox is uncommon and completes 3 of 3 in animals.
        assertTrue(Game.run("tooltip", "raldazo:red_fox").endsWith("uncommon [GREEN]\ntooltip.raldazo.collection(raldazo.category.animals, 3, 3) [GOLD]\n"
                + "tooltip.raldazo.red_fox [GRAY, ITALIC]"));
    }

    @Test
    void bagRules() throws Exception {
        start(NO_COMMON_REWARDS);
        // A bag with no rewards fails, keeps both bags and plays no sound.
        assertTrue(Game.run("open", "common", "2").startsWith("result: FAIL\noverlay: message.raldazo.bag_disabled\nsound: []\nmain hand: 2 raldazo:common"));
        // Opening the single legendary bag on a block puts the plushie straight into the emptied
        // main hand, leaving the inventory empty.
        assertTrue(Game.run("open", "legendary", "onblock").contains("main hand: 1 raldazo:star_unicorn\ninventory: []"));
        Game.run("open", "rare", "2");
        Item bag = Game.player.getItemInHand(InteractionHand.MAIN_HAND).getItem();
        // A further use through a fresh Level still reports SUCCESS, but the next line shows the
        // one remaining bag is kept.
        assertEquals("SUCCESS", bag.use(new Level(true, 7), Game.player, InteractionHand.MAIN_HAND).name());
        assertEquals("1 raldazo:rare_surprise_bag", Game.player.getItemInHand(InteractionHand.MAIN_HAND).toString());
        // Rolling 2 over weights {2, 0, 1} must pick index 2.
        assertEquals(2, BagDropLogic.selectReward(2, new int[] {2, 0, 1}));
        // All-zero weights are rejected.
        assertThrows(IllegalArgumentException.class, () -> BagDropLogic.selectReward(0, new int[] {0, 0}));
    }

    @Test
    void placedPlushieFacesThePlayerAndTurnsItsShape() throws Exception {
        start(null);
        // A player looking north places the fox facing south, waterlogged because the target holds
        // water. Both boxes are rotated for SOUTH.
        assertEquals("state: raldazo:red_fox[facing=south,waterlogged=true]\nfluid: minecraft:water\nshape: [5 0 5 11 7 13] [6 0 1 10 4 5]\n"
                + "right-click: SUCCESS, sound: [minecraft:entity.fox.ambient]", Game.run("place", "red_fox", "north", "water"));
        // Looking west gives EAST, with no water and a quarter-turned outline.
        assertTrue(Game.run("place", "red_fox", "west").contains("[facing=east,waterlogged=false]\nfluid: minecraft:empty\nshape: [5 0 5 13 7 11] [1 0 6 5 4 10]\n"));
    }

    @Test
    void dataRunWritesTheModsResources() throws Exception {
        start(null);
        Path out = world.resolve("out");
        String files = Game.run("data", out.toString()), lang = Files.readString(out.resolve("assets/raldazo/lang/en_us.json"));
        assertTrue(lang.contains("\"item.raldazo.epic_surprise_bag\": \"Epic Plushie Surprise Bag\""));
        for (PlushieDefinition plush : PlushieCatalog.get().plushies()) {
            String id = plush.id(), state = Files.readString(out.resolve("assets/raldazo/blockstates/" + id + ".json")).replaceAll("\\s", "");
            assertTrue(lang.contains("\"block.raldazo." + id + "\": \"" + plush.name() + "\""), lang);
            assertTrue(Files.readString(out.resolve("data/raldazo/loot_table/blocks/" + id + ".json")).contains("\"name\": \"raldazo:" + id));
            // The east variant is the north model turned 90 degrees about y.
            assertTrue(state.contains("\"facing=east,waterlogged=false\":{\"model\":\"raldazo:block/" + id + "\",\"y\":90}"), state);
        }
        for (PlushieRarity rarity : PlushieRarity.values()) {
            // Each tier's three bags should craft the next tier's bag. For legendary, which has no
            // next tier, its own recipe is read and must not take three legendary bags.
            String bag = "\"raldazo:" + rarity.itemId() + "\"", recipe = "data/raldazo/recipe/" + (rarity.next() == null ? rarity : rarity.next()).itemId() + ".json";
            assertEquals(rarity.next() != null, Files.readString(out.resolve(recipe)).replaceAll("\\s", "").contains("[" + bag + "," + bag + "," + bag + "]"));
        }
        // The run also writes the block tag and the per-category plushie tags, and writes no
        // recipe file for the common bag.
        assertTrue(files.contains("tags/block/plushies.json") && files.contains("plushies/animals.json") && !files.contains("recipe/common"), files);
    }
}
