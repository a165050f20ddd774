// Stand-in for the game's command library: a small working command tree.
package com.mojang.brigadier

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.context.CommandContext

class ArgumentBuilder<S>(val name: String, val type: BoolArgumentType?) {
    val children = mutableListOf<ArgumentBuilder<S>>()
    var requirement: (S) -> Boolean = { true }
    var command: ((CommandContext<S>) -> Int)? = null
    fun then(child: ArgumentBuilder<S>) = apply { children += child }
    fun requires(requirement: (S) -> Boolean) = apply { this.requirement = requirement }
    fun executes(command: (CommandContext<S>) -> Int) = apply { this.command = command }
}

class CommandDispatcher<S> {
    val root = ArgumentBuilder<S>("", null)
    fun register(command: ArgumentBuilder<S>) = root.then(command)

    /**
     * Failures, unmet requirements included, throw IllegalArgumentException here; Brigadier throws
     * CommandSyntaxException and treats such nodes as unknown.
     */
    fun execute(input: String, source: S): Int {
        val arguments = mutableMapOf<String, Any>()
        var node = root
        for (word in input.trim().split(Regex("\\s+"))) {
            node = node.children.firstOrNull { it.type == null && it.name == word }
                ?: node.children.firstOrNull { it.type != null } ?: throw IllegalArgumentException("Unknown command at '$word'")
            if (!node.requirement(source)) throw IllegalArgumentException("No permission for '$word'")
            node.type?.let { arguments[node.name] = it.parse(word) }
        }
        return (node.command ?: throw IllegalArgumentException("Incomplete command '$input'"))(CommandContext(source, arguments))
    }
}
