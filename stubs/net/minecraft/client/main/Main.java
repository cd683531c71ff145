// Stand-in for Minecraft 1.20.1's client with its integrated server: loads the mods as Fabric does and runs console lines as the players' actions.
package net.minecraft.client.main;

import com.cobblemon.mod.common.api.scheduling.LerpKt;
import com.cobblemon.mod.common.api.spawning.CobblemonWorldSpawnerManager;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import com.mojang.brigadier.CommandDispatcher;
import com.mythicalnetwork.mythicalmod.registry.MythicalItems;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.item.ItemComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.item.ItemComponentInitializer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Minecraft's Main only reads launch options and starts the client; this one builds a server world
 * with two players, loads the mods and runs console lines as their actions or commands.
 */
public class Main {
    private static boolean modsLoaded;
    public final class_3218 world = new class_3218();
    private final class_1937 clientWorld = new class_1937(true);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public class_3222 player;

    public Main(Path gameDir) {
        player = join("Player", 4, 0);
        join("Alex", 0, 2);
        player.client = new class_1657(clientWorld, "Player");
        class_310.method_1551().field_1687 = clientWorld;
        class_310.method_1551().field_1724 = player.client;
        if (!modsLoaded) {
            modsLoaded = true;
            FabricLoader.gameDir = gameDir;
            FabricLoader loader = FabricLoader.getInstance();
            loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            loader.getEntrypoints("cardinal-components-entity", EntityComponentInitializer.class).forEach(i -> i.registerEntityComponentFactories(new EntityComponentFactoryRegistry()));
            loader.getEntrypoints("cardinal-components-item", ItemComponentInitializer.class).forEach(i -> i.registerItemComponentFactories(new ItemComponentFactoryRegistry()));
        }
        // Fabric passes real registry access and environment here; this passes null for both, so a
        // callback that reads them gets null.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ItemGroupEvents.Entries tools = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        System.out.println("[game] Tools tab: " + tools.items.stream().map(class_7923.field_41178::getId).toList());
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) game.run(line);
    }

    private class_3222 join(String name, int permissionLevel, int x) {
        class_3222 joined = new class_3222(world, name, permissionLevel);
        joined.method_5814(x, 64, 0);
        world.method_8649(joined);
        CobblemonWorldSpawnerManager.INSTANCE.onPlayerLogin(joined);
        return joined;
    }

    public void run(String line) {
        run(line, player);
    }

    private void run(String line, class_3222 actor) {
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "as" -> {
                    String[] as = rest.split(" ", 2);
                    run(as[1], as[0].equals("console") ? null : world.getPlayers().stream().filter(p -> p.method_5477().getString().equals(as[0])).findFirst().orElseThrow());
                }
                case "give" -> PlayerExtensionsKt.giveOrDropItemStack(actor, new class_1799(class_7923.field_41178.get(new class_2960(rest.split(":")[0], rest.split(":")[1]))));
                case "legacy" -> {
                    class_1799 old = new class_1799(MythicalItems.INSTANCE.getRADAR());
                    class_2487 data = new class_2487();
                    data.putString("species", rest);
                    old.getOrCreateNbt().method_10566("mythicalmod:radaritem", data);
                    PlayerExtensionsKt.giveOrDropItemStack(actor, old);
                }
                case "inv" -> {
                    List<class_1799> slots = actor.method_31548().field_7547;
                    for (int slot = 0; slot < slots.size(); slot++) {
                        class_1799 stack = slots.get(slot);
                        if (stack.isEmpty()) continue;
                        String name = stack.method_7909().method_7864(stack).getString();
                        List<class_2561> tooltip = new ArrayList<>();
                        stack.method_7909().method_7851(stack, world, tooltip, class_1836.BASIC);
                        System.out.println("[inv] " + slot + ": " + class_7923.field_41178.getId(stack.method_7909()) + " \"" + name + "\" damage " + stack.getDamage()
                                + (tooltip.isEmpty() ? "" : " | " + String.join(" | ", tooltip.stream().map(class_2561::getString).toList())));
                    }
                }
                case "use" -> {
                    actor.method_31548().selectedSlot = Integer.parseInt(rest);
                    class_1799 stack = actor.method_5998(class_1268.MAIN_HAND);
                    if (!stack.isEmpty()) stack.method_7909().method_7836(world, actor, class_1268.MAIN_HAND);
                }
                case "tick" -> {
                    for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) tick();
                }
                case "near" -> {
                    List<PokemonEntity> near = near(actor);
                    for (int i = 0; i < near.size(); i++) {
                        PokemonEntity entity = near.get(i);
                        var pokemon = entity.getPokemon();
                        System.out.printf("[near] %d: %s form %s aspects %s %s shiny %s hidden ability %s IVs %s tags %s at %.0f %.0f %.0f%n", i + 1, pokemon.getSpecies().getName(), pokemon.getForm().getName(),
                                pokemon.getAspects(), pokemon.getGender(), pokemon.getShiny(), pokemon.getHiddenAbility(), pokemon.getIvs(), entity.method_5752(), entity.method_23317(), entity.method_23318(), entity.method_23321());
                    }
                }
                case "catch" -> new EmptyPokeBallEntity(actor).throwAt(near(actor).get(rest.isEmpty() ? 0 : Integer.parseInt(rest) - 1));
                case "hud" -> {
                    class_332 frame = new class_332();
                    for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
                        LerpKt.runLerps(0.05F);
                        frame = new class_332();
                        // Minecraft gives the frame's partial tick here; this always passes 0, and
                        // only the last frame's draws get printed.
                        HudRenderCallback.EVENT.invoker().onHudRender(frame, 0F);
                    }
                    frame.method_51448().draws.forEach(draw -> System.out.println("[hud] " + draw));
                }
                case "respawn" -> {
                    // Minecraft also makes a new player object on respawn; here the UUID comes out
                    // equal because it derives from the name, and the position is fixed at 0, 64,
                    // 0.
                    class_3222 respawned = new class_3222(world, actor.method_5477().getString(), actor.permissionLevel);
                    respawned.method_5814(0, 64, 0);
                    respawned.client = actor.client;
                    actor.discard();
                    world.method_8649(respawned);
                    ComponentRegistryV3.INSTANCE.respawn(actor, respawned);
                    if (actor == player) player = respawned;
                }
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                    dispatcher.execute(line.substring(1), new class_2168(world, actor));
                }
            }
        } catch (Exception e) {
            System.out.println("[error] " + e.getMessage());
        }
    }

    /**
     * Minecraft's tick also moves entities and runs the inventory tick for armour and off-hand
     * stacks; this one ticks both clocks, the 36 main slots and each server player's components.
     */
    private void tick() {
        world.tick();
        clientWorld.tick();
        for (class_3222 ticking : world.getPlayers()) {
            List<class_1799> slots = ticking.method_31548().field_7547;
            for (int slot = 0; slot < slots.size(); slot++)
                if (!slots.get(slot).isEmpty()) slots.get(slot).method_7909().method_7888(slots.get(slot), world, ticking, slot, slot == ticking.method_31548().selectedSlot);
            ComponentRegistryV3.INSTANCE.tick(ticking);
        }
    }

    private List<PokemonEntity> near(class_3222 actor) {
        return world.method_18467(PokemonEntity.class, actor.method_5829().method_1014(32)).stream()
                .sorted(Comparator.comparingDouble(e -> Math.hypot(e.method_23317() - actor.method_23317(), e.method_23321() - actor.method_23321()))).toList();
    }
}
