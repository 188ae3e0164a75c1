// Stand-in for the game and its mod loader: starts the mod, then runs a player's commands.
package host;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.raldazo.Raldazo;
import com.raldazo.datagen.RaldazoDataGen;
import com.raldazo.loot.MobBagDrops;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

public final class Game {
    private static final BlockPos TARGET = new BlockPos(0, 64, -2);
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static ModContainer container;
    public static ServerLevel level;
    public static ServerPlayer player;

    public static void main(String[] args) throws IOException {
        Path world = Path.of("run/world");
        long seed = 0;
        List<List<String>> commands = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--world")) world = Path.of(args[++i]);
            else if (args[i].equals("--seed")) seed = Long.parseLong(args[++i]);
            else if (commands.isEmpty() || List.of("tab", "kill", "open", "tooltip", "place", "data").contains(args[i])) commands.add(new ArrayList<>(List.of(args[i])));
            else commands.get(commands.size() - 1).add(args[i]);
        }
        start(world, seed);
        for (List<String> command : commands) System.out.println(run(command.toArray(String[]::new)));
    }

    // Constructs and registers the mod once per JVM, as the loader does; each call then starts a server in that world.
    public static void start(Path world, long seed) {
        // Unlike a real server restart, the mod and its registrations happen only once per JVM;
        // later calls only reload the config and make a new level and player.
        if (container == null) {
            container = new ModContainer();
            new Raldazo(MOD_BUS, container);
            NeoForge.EVENT_BUS.register(MobBagDrops.class);
            MOD_BUS.register(RaldazoDataGen.class);
            MOD_BUS.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
            MOD_BUS.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            MOD_BUS.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        }
        ModConfigSpec server = container.configs.get(ModConfig.Type.SERVER);
        if (server != null) server.load(world.resolve("serverconfig/" + Raldazo.MODID + "-server.toml"));
        level = new ServerLevel(seed);
        player = new ServerPlayer(level);
    }

    public static String run(String... command) throws IOException {
        List<String> flags = List.of(command);
        int count = flags.stream().filter(flag -> flag.matches("\\d+")).findFirst().map(Integer::parseInt).orElse(1);
        Item item = command.length < 2 ? null : BuiltInRegistries.ITEM.getValue(Identifier.parse(command[0].equals("open")
                ? "raldazo:" + command[1] + "_surprise_bag" : command[0].equals("place") ? "raldazo:" + command[1] : command[1]));
        level.sounds.clear();
        switch (command[0]) {
            case "tab":
                CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("raldazo:raldazo"));
                return "title: " + tab.getDisplayName() + "\nicon: " + tab.getIconItem() + "\nitems: " + tab.getDisplayItems();
            case "kill":
                return kill(Identifier.parse(command[1]), count, flags);
            case "open":
                player.setItemInHand(MAIN_HAND, new ItemStack(item, count));
                player.overlayMessage = null;
                return "result: " + (flags.contains("onblock") ? item.useOn(new UseOnContext(player, MAIN_HAND, TARGET)) : item.use(level, player, MAIN_HAND)).name()
                        + "\noverlay: " + player.overlayMessage + "\nsound: " + level.sounds + "\nmain hand: " + player.getItemInHand(MAIN_HAND)
                        + "\ninventory: " + player.inventory + "\ncooldown: " + player.getCooldowns().cooldowns;
            case "tooltip":
                List<Object> lines = new ArrayList<>(List.of(new ItemStack(item).getHoverName()));
                item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
                return lines.stream().map(String::valueOf).collect(Collectors.joining("\n"));
            case "place":
                player.facing = Direction.valueOf(command[2].toUpperCase());
                level.water.clear();
                if (flags.contains("water")) level.water.add(TARGET);
                BlockState state = ((BlockItem) item).getBlock().getStateForPlacement(new BlockPlaceContext(new UseOnContext(player, MAIN_HAND, TARGET)));
                return "state: " + state + "\nfluid: " + state.getFluidState().getType().name() + "\nshape: " + state.getShape(level, TARGET).toAabbs().stream()
                        .map(box -> Stream.of(box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ())
                                .map(v -> String.valueOf(Math.round(v * 16))).collect(Collectors.joining(" ", "[", "]"))).collect(Collectors.joining(" "))
                        + "\nright-click: " + state.useWithoutItem(level, player, new BlockHitResult(TARGET)).name() + ", sound: " + level.sounds;
            case "data":
                DataGenerator generator = new DataGenerator(Path.of(command[1]));
                MOD_BUS.post(new GatherDataEvent.Client(generator));
                generator.run();
                try (Stream<Path> files = Files.walk(Path.of(command[1]))) {
                    return files.filter(Files::isRegularFile).map(String::valueOf).sorted().collect(Collectors.joining("\n"));
                }
            default:
                return "unknown command " + command[0];
        }
    }

    private static String kill(Identifier id, int count, List<String> flags) {
        EntityType type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
        // Unknown entity ids are registered on the spot, unlike the game, whose entity registry is
        // fixed at startup.
        if (type == null) BuiltInRegistries.ENTITY_TYPE.register(id, type = new EntityType());
        level.getGameRules().set(GameRules.MOB_DROPS, !flags.contains("nomobdrops"));
        boolean byPlayer = !flags.contains("noplayer");
        Map<String, Integer> bags = new TreeMap<>();
        for (int i = 0; i < count; i++) {
            // The class is chosen from the id's path alone, so only these listed ids act as
            // monsters, pets or horses.
            Mob mob = switch (id.path()) {
                case "zombie", "skeleton", "creeper", "spider" -> new Monster(type, level);
                case "wolf", "cat" -> new TamableAnimal(type, level);
                case "horse", "donkey" -> new AbstractHorse(type, level);
                default -> new Mob(type, level);
            };
            mob.setBaby(flags.contains("baby"));
            if (mob instanceof TamableAnimal pet) pet.setTame(flags.contains("tamed"), false);
            if (mob instanceof AbstractHorse horse) horse.setTamed(flags.contains("tamed"));
            // The event is posted directly with an empty drop list, so no vanilla loot is rolled,
            // unlike a real death.
            NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, new DamageSource(byPlayer ? player : null), new ArrayList<>(), byPlayer))
                    .getDrops().forEach(drop -> bags.merge(drop.getItem().getItem().toString(), 1, Integer::sum));
        }
        return "killed " + count + " " + id + ", bags: " + bags;
    }
}
