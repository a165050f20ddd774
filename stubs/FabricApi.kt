// Stand-in for the mod loader's entrypoint type.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
