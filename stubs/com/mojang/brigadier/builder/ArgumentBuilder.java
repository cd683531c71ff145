// Stand-in for Brigadier's ArgumentBuilder; the built tree is its own node: children, requirement, command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    @SuppressWarnings("unchecked")
    private T getThis() {
        return (T) this;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /** Reads this node's part of the line into the context; false when the line doesn't fit it. */
    protected abstract boolean parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException;

    /** Runs the rest of the line from this node: its command at the end, else the first child that fits. */
    public int execute(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command.run(context);
        }
        // Children are tried in the order added and the first fit wins; Brigadier prefers a
        // matching literal over arguments.
        for (ArgumentBuilder<S, ?> child : children) {
            int start = reader.getCursor();
            if (child.requirement.test(context.getSource()) && child.parse(reader, context)) return child.execute(reader, context);
            reader.setCursor(start);
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
