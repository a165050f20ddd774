/*
 * Checks that changing one setting writes all three to nomoreend.conf in a fresh temporary folder,
 * and that a new ConfigProvider reads the saved value back.
 */
package world.astrearp.nomoreend.storage

import net.fabricmc.loader.api.FabricLoader
import org.junit.Assert.*
import org.junit.Test
import java.nio.file.Files

class ConfigProviderTest {
    @Test fun defaultsAreWrittenOnceAndChangesOutlastARestart() {
        FabricLoader.getInstance().configDir = Files.createTempDirectory("nomoreend")
        ConfigProvider().setEnabled(false)
        val file = FabricLoader.getInstance().configDir.resolve("nomoreend.conf").toFile()
        assertEquals(listOf("enabled=false", "giveFireResistance=true", "fireResistanceDuration=600"), file.readLines())
        assertFalse(ConfigProvider().isEnabled())
    }
}
