// Stand-in for the game's command library: the context a command runs with.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, val arguments: Map<String, Any>)
