// Stand-in for Brigadier's LiteralArgumentBuilder: a node matched by its word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected boolean parse(StringReader reader, CommandContext<S> context) {
        // Skips any run of spaces; Brigadier needs exactly one between arguments.
        reader.skipWhitespace();
        return reader.readUnquotedString().equals(literal);
    }
}
