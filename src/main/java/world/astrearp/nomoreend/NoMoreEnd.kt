/*
 * Registers an operator-gated `/nomoreend set <enabled>` command and handles it by writing the
 * chosen flag through a single shared ConfigProvider, which saves it to disk at once. It then
 * sends the caller a coloured confirmation.
 */
package world.astrearp.nomoreend

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.context.CommandContext

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_124
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2561

import world.astrearp.nomoreend.storage.ConfigProvider

class NoMoreEnd : ModInitializer {
    companion object {
        /**
         * Built once with the companion, so the config file is loaded or seeded before any command
         * runs, and every handler shares this one instance.
         */
        val config: ConfigProvider = ConfigProvider()
    }

    override fun onInitialize() {
        // The tree is added to whichever dispatcher the event passes in. The `requires` predicate
        // hides the whole `nomoreend` node from sources failing `method_9259(2)`.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(class_2170.method_9247("nomoreend")
                .requires { commandSource ->  commandSource.method_9259(2) }
                .then(class_2170.method_9247("set")
                    .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                        .executes({ context -> setEnabled(context) })
                    )
                )
            )
        }
    }

    /**
     * The argument name "enabled" must match the one registered in the command tree. Returning 1
     * gives Brigadier a success count of one.
     */
    private fun setEnabled(context: CommandContext<class_2168>): Int {
        val enabled = BoolArgumentType.getBool(context, "enabled")
        config.setEnabled(enabled)

        // For example, `set false` sends "NoMoreEnd is now disabled" styled with `field_1061`, and
        // `set true` uses `field_1060`.
        context.source.method_9226({class_2561.method_43470("NoMoreEnd is now ${if (enabled) "enabled" else "disabled"}").method_27694 { style -> style.method_10977(if (enabled) class_124.field_1060 else class_124.field_1061) }}, false)

        return 1
    }
}
