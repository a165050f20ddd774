/*
 * Loads `nomoreend.conf` in HOCON from the Fabric config directory when the provider is built,
 * then keeps the parsed tree in memory. Property initializers run first, loader then node, so the
 * `init` block sees the loaded tree. If the file is empty, it writes defaults. Getters read only
 * the in-memory tree, while `setEnabled` changes it and writes the whole tree back.
 */
package world.astrearp.nomoreend.storage

import net.fabricmc.loader.api.FabricLoader

import org.spongepowered.configurate.CommentedConfigurationNode
import org.spongepowered.configurate.hocon.HoconConfigurationLoader

class ConfigProvider {
    val hoconConfigurationLoader: HoconConfigurationLoader = HoconConfigurationLoader.builder()
                                                                        .path(FabricLoader.getInstance().configDir.resolve("nomoreend.conf"))
                                                                        .build();
    val commentedConfigurationNode: CommentedConfigurationNode =  hoconConfigurationLoader.load();

    init {
        // Defaults are seeded only when the whole file is empty. A file missing just some keys is
        // left alone, and those keys read as false or 0.
        if (commentedConfigurationNode.empty()) {
            commentedConfigurationNode.node("enabled").set(true);
            commentedConfigurationNode.node("giveFireResistance").set(true);
            commentedConfigurationNode.node("fireResistanceDuration").set(600);
            save();
        }
    }

    /**
     * Serializes the entire in-memory tree, replacing the file's contents.
     */
    fun save() {
        hoconConfigurationLoader.save(commentedConfigurationNode)
    }

    fun isEnabled(): Boolean {
        return commentedConfigurationNode.node("enabled").boolean;
    }

    fun shouldGiveFireResistance(): Boolean {
        return commentedConfigurationNode.node("giveFireResistance").boolean;
    }

    fun getFireResistanceDuration(): Int {
        return commentedConfigurationNode.node("fireResistanceDuration").int;
    }

    /**
     * Saving right after the change keeps the flag across restarts.
     */
    fun setEnabled(enabled: Boolean) {
        commentedConfigurationNode.node("enabled").set(enabled);
        save();
    }
}
