/*
 * Blocks players from using the End portal while the mod's config is enabled. A mixin hook runs
 * inside the portal block's entity-collision handler, just before it reads the world's registry
 * key. There it warns the player, may apply a timed status effect, then cancels the rest of the
 * handler. Other entities, and all entities when the config is disabled, get the handler's usual
 * behavior.
 */
package world.astrearp.nomoreend.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2334;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import world.astrearp.nomoreend.NoMoreEnd;
import world.astrearp.nomoreend.storage.ConfigProvider;

@Mixin(class_2334.class)
public class EndPortalBlockMixin {
    /**
     * The hook fires at the World.getRegistryKey call, so the handler's earlier steps still run.
     * The cancellable flag is what allows cancel() to skip everything after that point.
     */
    @Inject(method = "onEntityCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getRegistryKey()Lnet/minecraft/registry/RegistryKey;"), cancellable = true)
    private void noMoreEnd$disableEndPortal(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1297 entity,
            CallbackInfo callbackInfo) {

        // Only players are stopped; any other entity returns here and passes through the handler
        // unchanged.
        if (!(entity instanceof class_1657 player)) {
            return;
        }

        // The config is fetched on each collision call rather than stored in the mixin.
        final ConfigProvider configProvider = NoMoreEnd.Companion.getConfig();

        if (!configProvider.isEnabled()) {
            return;
        }

        // This runs on every collision call that reaches it, so the message is re-sent for as long
        // as the player keeps touching the portal.
        player.method_7353(class_2561.method_43470("The End Portal is disabled on this Server.")
                .method_27692(class_124.field_1079),
                true
        );

        if (configProvider.shouldGiveFireResistance()) {

            // Amplifier 0 is the effect's lowest level; the three flags are ambient off, particles
            // on and icon on.
            final class_1293 fireResistance = new class_1293(
                    class_1294.field_5918,
                    configProvider.getFireResistanceDuration(),
                    0,
                    false,
                    true,
                    true
            );

            player.method_6092(fireResistance);
        }

        // Cancelling returns before the registry-key call, so the rest of the handler never runs
        // for this player.
        callbackInfo.cancel();
    }
}
