// Stand-in for the game's command library: the bool argument.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

class BoolArgumentType {
    /**
     * Throws IllegalArgumentException, where Brigadier throws CommandSyntaxException.
     */
    fun parse(word: String) = word.toBooleanStrictOrNull() ?: throw IllegalArgumentException("Invalid bool, expected true or false but found '$word'")
    companion object {
        fun bool() = BoolArgumentType()
        fun getBool(context: CommandContext<*>, name: String) = context.arguments[name] as Boolean
    }
}
