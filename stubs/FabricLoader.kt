// Stand-in for the mod loader: its config folder, settable so that tests point it elsewhere.
package net.fabricmc.loader.api

import java.nio.file.Path

object FabricLoader {
    var configDir: Path = Path.of("config")
    fun getInstance() = this
}
