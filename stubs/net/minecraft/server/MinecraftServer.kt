// Stand-in for Minecraft's server, over a world folder.
package net.minecraft.server

import net.minecraft.*
import java.nio.file.*

class MinecraftServer(private val worldFolder: Path) {
    private val overworld = class_1937()
    private val playerManager = class_3324()

    fun method_30002() = overworld
    // Also creates the folder, unlike the game.
    fun method_27050(path: class_5218): Path = Files.createDirectories(worldFolder.resolve(path.folder))
    fun method_3760() = playerManager
}
