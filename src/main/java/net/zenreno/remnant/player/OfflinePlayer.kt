/*
 * Builds a class_1657 from a GameProfile, fills it from the saved field_5981.dat in the server's
 * player data directory, and saves it back when closed. The constructor first records the profile
 * in the LedgerCache, then applies the stored Pos and Rotation before handing the whole tag to
 * method_5651. The ledger map is only read, through typed and bulk accessors. Callers must call
 * close() to persist changes; it serializes with method_5647 and swaps the result in through
 * class_156.method_30626, keeping the prior file as .dat_old.
 */
package net.zenreno.remnant.player

import com.mojang.authlib.GameProfile
import net.zenreno.remnant.Remnant
import net.zenreno.remnant.api.PlayerLedgerKey
import net.zenreno.remnant.cache.LedgerCache
import net.minecraft.class_156
import net.minecraft.class_1657
import net.minecraft.class_2338
import net.minecraft.class_2487
import net.minecraft.class_2505
import net.minecraft.class_2507
import net.minecraft.class_5218
import net.minecraft.server.MinecraftServer
import org.jetbrains.annotations.ApiStatus
import java.io.File
import java.io.FileOutputStream

@ApiStatus.AvailableSince("1.0")
class OfflinePlayer(server: MinecraftServer, val ledger: Map<PlayerLedgerKey<out Record>, Record>, profile: GameProfile) :
    class_1657(server.method_30002(), class_2338.field_10980, 0f, profile), AutoCloseable {

    /**
     * Resolved once from class_5218.field_24182, so loading in init and saving in close() use the
     * same directory.
     */
    private val playerDataDirectory: File = server.method_27050(class_5218.field_24182).toFile()

    init {
        LedgerCache.getOrCreate(server).remember(profile)
        val file = File(playerDataDirectory, "${field_5981}.dat")
        if (file.exists()) {
            try {
                val tag = class_2507.method_30613(file.toPath(), class_2505.method_53898())
                val posList = tag.method_10554("Pos", 6)
                val rotList = tag.method_10554("Rotation", 5)
                // Position is applied only when there are exactly three entries, and rotation only
                // when there are exactly two; otherwise the values from the constructor stay.
                if (posList.size == 3) {
                    method_23327(posList.method_10611(0), posList.method_10611(1), posList.method_10611(2))
                }
                if (rotList.size == 2) {
                    method_36456(rotList.method_10604(0))
                    method_36457(rotList.method_10604(1))
                }
                method_5651(tag)
            } catch (why: Exception) {
                // An unreadable or corrupt file is logged instead of failing construction, and the
                // player keeps whatever was applied before the error.
                Remnant.LOGGER.warn("Could not read player data for $field_5981", why)
            }
        }
    }

    /**
     * Returns null when the key is absent or when its record is not an R.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R : Record> entry(key: PlayerLedgerKey<R>): R? = ledger[key] as? R

    fun entries(): Set<Map.Entry<PlayerLedgerKey<out Record>, Record>> = ledger.entries

    fun keys(): Collection<PlayerLedgerKey<*>> = ledger.keys

    fun values(): Collection<Record> = ledger.values

    override fun method_7325(): Boolean = false
    override fun method_7337(): Boolean = false

    override fun close() {
        try {
            val file = File.createTempFile(field_5981 + ".tmp", ".dat", playerDataDirectory)
            FileOutputStream(file).use { stream ->
                class_2507.method_10634(method_5647(class_2487()), stream)
            }
            val target = File(playerDataDirectory, field_5981 + ".dat")
            val backup = File(playerDataDirectory, field_5981 + ".dat_old")
            class_156.method_30626(target.toPath(), file.toPath(), backup.toPath())
        } catch (why: Exception) {
            Remnant.LOGGER.warn("Could not write offline player data to: $playerDataDirectory", why)
        }
    }
}
