// Stand-in for Minecraft 1.20.1's EntityArgumentType (class_2186): a player named in a command.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9305() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name, String.class);
        for (class_3222 player : context.getSource().getWorld().getPlayers())
            if (player.name.equals(playerName)) return player;
        throw new CommandSyntaxException("No player was found");
    }
}
