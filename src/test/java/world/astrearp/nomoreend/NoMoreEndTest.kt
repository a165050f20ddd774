/*
 * Runs the mod on the stubbed game classes and checks both behaviours through the shared static
 * NoMoreEnd.config. The command test registers the mod's callbacks on a fresh dispatcher and
 * checks that a level-2 source switches the setting while a level-0 source is refused. The portal
 * test calls the mixin's handler directly and checks that only players are stopped, messaged and
 * given an effect, and only while enabled.
 */
package world.astrearp.nomoreend

import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.*
import org.junit.Assert.*
import org.junit.Test
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import world.astrearp.nomoreend.mixin.EndPortalBlockMixin
import java.nio.file.Files

class NoMoreEndTest {
    init {
        // Each test instance gets a new temporary config folder.
        FabricLoader.getInstance().configDir = Files.createTempDirectory("nomoreend")
    }

    @Test fun operatorsSwitchTheModAndOthersAreRefused() {
        NoMoreEnd().onInitialize()
        val dispatcher = CommandDispatcher<class_2168>()
        CommandRegistrationCallback.EVENT.callbacks.forEach { it.register(dispatcher, null, null) }
        val operator = class_2168(2)
        dispatcher.execute("nomoreend set false", operator)
        assertFalse(NoMoreEnd.config.isEnabled())
        assertEquals("NoMoreEnd is now disabled" to class_124.field_1061, operator.feedback[0].let { it.string to it.color })
        dispatcher.execute("nomoreend set true", operator)
        assertThrows(IllegalArgumentException::class.java) { dispatcher.execute("nomoreend set false", class_2168(0)) }
        assertTrue(NoMoreEnd.config.isEnabled())
    }

    /**
     * Calls the mixin's first declared method by reflection with dummy state, world and position,
     * and reports whether it cancelled the callback.
     */
    private fun cancels(entity: class_1297) = CallbackInfo("onEntityCollision", true).also {
        EndPortalBlockMixin::class.java.declaredMethods[0].apply { isAccessible = true }
            .invoke(EndPortalBlockMixin(), class_2680(), class_1937(), class_2338(), entity, it)
    }.isCancelled

    @Test fun portalKeepsOnlyPlayersOutWhileEnabled() {
        NoMoreEnd.config.setEnabled(true)
        val player = class_1657()
        assertTrue(cancels(player))
        assertEquals("The End Portal is disabled on this Server." to true, player.messages.single().let { it.first.string to it.second })
        assertEquals(class_1294.field_5918 to NoMoreEnd.config.getFireResistanceDuration(), player.effects.single().let { it.effect to it.duration })
        assertFalse(cancels(class_1297()))
        NoMoreEnd.config.setEnabled(false)
        assertFalse(cancels(player))
        // Still one each: neither the plain entity nor the disabled portal added a message or an
        // effect.
        assertEquals(1 to 1, player.messages.size to player.effects.size)
    }
}
