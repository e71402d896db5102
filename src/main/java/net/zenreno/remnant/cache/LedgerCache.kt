/*
 * Remembers the name of each profile it sees, keyed by UUID, with one cache per server made on
 * first request. uuids and usernames are live views, and a repeated UUID keeps only its latest
 * name.
 */
package net.zenreno.remnant.cache

import com.mojang.authlib.GameProfile
import net.minecraft.server.MinecraftServer
import java.util.UUID

class LedgerCache {
    private val players = mutableMapOf<UUID, String>()
    val uuids: Set<UUID> = players.keys
    val usernames: Collection<String> = players.values

    fun remember(profile: GameProfile) { players[profile.id] = profile.name }

    companion object {
        private val caches = mutableMapOf<MinecraftServer, LedgerCache>()

        fun getOrCreate(server: MinecraftServer) = caches.getOrPut(server, ::LedgerCache)
    }
}
