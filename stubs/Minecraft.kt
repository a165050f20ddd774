// Stand-in for the game's classes that the mod names, under the game's names: plain data, no game logic.
package net.minecraft

import com.mojang.brigadier.ArgumentBuilder
import com.mojang.brigadier.arguments.BoolArgumentType

enum class class_124 { field_1060, field_1061, field_1079 }
enum class class_1294 { field_5918 }
class class_1293(val effect: class_1294, val duration: Int, amplifier: Int, ambient: Boolean, visible: Boolean, showIcon: Boolean)
open class class_1297
class class_1937
class class_2334
class class_2338
class class_2680

class class_1657 : class_1297() {
    val messages = mutableListOf<Pair<class_2561, Boolean>>()
    val effects = mutableListOf<class_1293>()
    fun method_7353(message: class_2561, overlay: Boolean) = messages.add(message to overlay)
    fun method_6092(effect: class_1293) = effects.add(effect)
}

class class_2583(val color: class_124?) {
    fun method_10977(color: class_124) = class_2583(color)
}

class class_2561(val string: String, var color: class_124? = null) {
    fun method_27694(styler: (class_2583) -> class_2583) = apply { color = styler(class_2583(color)).color }
    fun method_27692(color: class_124) = apply { this.color = color }
    companion object {
        @JvmStatic fun method_43470(string: String) = class_2561(string)
    }
}

class class_2168(val level: Int) {
    val feedback = mutableListOf<class_2561>()
    fun method_9259(level: Int) = this.level >= level
    /**
     * Only stores the message and ignores broadcast; the game's command source sends it to its
     * output and, when broadcast is set, to operators.
     */
    fun method_9226(message: () -> class_2561, broadcast: Boolean) = feedback.add(message())
}

object class_2170 {
    fun method_9247(name: String) = ArgumentBuilder<class_2168>(name, null)
    fun method_9244(name: String, type: BoolArgumentType) = ArgumentBuilder<class_2168>(name, type)
}
