// Stand-in for the game's server: starts the mod as its loader would, then runs console lines:
// "player" or "entity" walks one into an end portal, any other line is an operator's command.
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.*
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import org.spongepowered.configurate.hocon.HoconConfigurationLoader

fun resource(name: String) = HoconConfigurationLoader.builder().url(ModInitializer::class.java.getResource("/$name")).build().load()

fun main() {
    val mod = resource("fabric.mod.json")
    (Class.forName(mod.node("entrypoints", "main", 0).string).getConstructor().newInstance() as ModInitializer).onInitialize()
    val dispatcher = CommandDispatcher<class_2168>()
    CommandRegistrationCallback.EVENT.callbacks.forEach { it.register(dispatcher, null, null) }
    val mixins = resource(mod.node("mixins", 0).string!!)
    val mixin = Class.forName(mixins.node("package").string + "." + mixins.node("mixins", 0).string)
    // Only the first @Inject method is found and invoked by reflection with fresh dummy arguments;
    // Mixin instead weaves injectors into the target class's method.
    val handler = mixin.declaredMethods.first { it.isAnnotationPresent(Inject::class.java) }.apply { isAccessible = true }
    val instance = mixin.getConstructor().newInstance()
    val console = class_2168(4)

    for (line in generateSequence(::readLine)) try {
        val player = class_1657()
        if (line != "player" && line != "entity") dispatcher.execute(line, console)
        else CallbackInfo("onEntityCollision", true).let {
            handler.invoke(instance, class_2680(), class_1937(), class_2338(), if (line == "player") player else class_1297(), it)
            println(if (it.isCancelled) "the $line stays" else "the $line goes through")
        }
        player.messages.forEach { println("message: ${it.first.string}") }
        player.effects.forEach { println("effect: ${it.effect} for ${it.duration}") }
        console.feedback.onEach { println(it.string) }.clear()
    } catch (e: IllegalArgumentException) {
        println(e.message)
    }
}
