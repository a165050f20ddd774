// Stand-in for the loader API's command registration event.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.class_2168

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: Any?, environment: Any?)

    /**
     * A plain callback list, not Fabric's Event type.
     */
    object EVENT {
        val callbacks = mutableListOf<CommandRegistrationCallback>()
        fun register(callback: CommandRegistrationCallback) = callbacks.add(callback)
    }
}
