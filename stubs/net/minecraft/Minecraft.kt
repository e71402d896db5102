// Stand-in for Minecraft: only the members the mod calls.
package net.minecraft

import com.mojang.authlib.GameProfile
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.server.MinecraftServer
import java.io.*
import java.nio.file.*

class class_1937

data class class_2960(private val id: String) { override fun toString() = id }

object class_2338 { val field_10980 = this }

class class_5218(val folder: String) { companion object { val field_24182 = class_5218("playerdata") } }

class class_2499 : ArrayList<Any>() {
    fun method_10611(i: Int) = get(i) as Double
    fun method_10604(i: Int) = get(i) as Float
}

class class_2487 : HashMap<String, Any>() {
    /**
     * Ignores type, while the game returns an empty list when the stored list holds another
     * element type.
     */
    fun method_10554(key: String, type: Int) = get(key) as? class_2499 ?: class_2499()
}

object class_2505 { fun method_53898() = this }

object class_2507 {
    /**
     * Reads a Java-serialized map and ignores the tracker, while the game reads gzip-compressed
     * tag data and counts its size against the tracker.
     */
    fun method_30613(path: Path, tracker: class_2505) =
        ObjectInputStream(Files.newInputStream(path)).use { it.readObject() as class_2487 }

    fun method_10634(nbt: class_2487, stream: OutputStream) = ObjectOutputStream(stream).run { writeObject(nbt); flush() }
}

object class_156 {
    fun method_30626(current: Path, newFile: Path, backup: Path) {
        if (Files.exists(current)) Files.move(current, backup, StandardCopyOption.REPLACE_EXISTING)
        Files.move(newFile, current)
    }
}

abstract class class_1657(world: class_1937, pos: class_2338, yaw: Float, private val profile: GameProfile) {
    protected val field_5981 = profile.id.toString()
    private var position = listOf(0.0, 0.0, 0.0)
    private val rotation = arrayOf(yaw, 0f)
    private var data = class_2487()

    fun method_7334() = profile
    fun method_5667() = profile.id
    fun method_23327(x: Double, y: Double, z: Double) { position = listOf(x, y, z) }
    fun method_36456(yaw: Float) { rotation[0] = yaw }
    fun method_36457(pitch: Float) { rotation[1] = pitch }
    fun method_5651(nbt: class_2487) { data = nbt }

    fun method_5647(nbt: class_2487) = nbt.apply {
        putAll(data)
        put("Pos", class_2499().apply { addAll(position) })
        put("Rotation", class_2499().apply { addAll(rotation) })
    }

    abstract fun method_7325(): Boolean
    abstract fun method_7337(): Boolean
}

class class_3222(world: class_1937, profile: GameProfile) : class_1657(world, class_2338.field_10980, 0f, profile) {
    override fun method_7325() = false
    override fun method_7337() = false
}

class class_3324 {
    private val players = mutableListOf<class_3222>()
    fun method_14571() = players
}

class class_2168(private val server: MinecraftServer) { fun method_9211() = server }

object class_2172 {
    fun method_9265(candidates: Iterable<String>, builder: SuggestionsBuilder) =
        candidates.filter { it.startsWith(builder.remaining, true) }.forEach(builder::suggest)

    fun method_9270(candidates: Iterable<class_2960>, builder: SuggestionsBuilder) =
        method_9265(candidates.map(Any::toString), builder)
}
