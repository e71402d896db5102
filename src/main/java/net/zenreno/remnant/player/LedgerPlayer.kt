/*
 * Wraps a class_3222 or an OfflinePlayer in one sealed type whose uuid and name are both read
 * through its GameProfile.
 */
package net.zenreno.remnant.player

import com.mojang.authlib.GameProfile
import net.minecraft.class_3222
import java.util.UUID

sealed class LedgerPlayer {
    abstract val profile: GameProfile
    val uuid: UUID get() = profile.id
    val name: String get() = profile.name

    /**
     * The profile defaults to the wrapped player's method_7334().
     */
    data class Online(val player: class_3222, override val profile: GameProfile = player.method_7334()) : LedgerPlayer()
    data class Offline(val player: OfflinePlayer, override val profile: GameProfile = player.method_7334()) : LedgerPlayer()
}
