/*
 * Tests the mod over the stubbed server, with a temporary world folder for each test: suggestions,
 * ledger entries, the saved position and recovery from bad player files. open() makes a new
 * offline player for the same profile each time, so reopening shows what an earlier instance
 * saved. Keys go into the process-wide PlayerLedger and stay registered across tests.
 */
package net.zenreno.remnant

import com.mojang.authlib.GameProfile
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.*
import net.minecraft.*
import net.minecraft.server.MinecraftServer
import net.zenreno.remnant.api.PlayerLedger
import net.zenreno.remnant.command.RemnantCommandSuggestions
import net.zenreno.remnant.player.*
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.UUID

@JvmRecord
data class Note(val text: String)

class RemnantTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Lazy because the rule creates the folder only when a test starts, and its root cannot be
     * read before that.
     */
    private val server by lazy { MinecraftServer(folder.root.toPath()) }
    private val alex = GameProfile(UUID.randomUUID(), "Alex")

    private fun suggest(provider: SuggestionProvider<class_2168>) =
        provider.getSuggestions(CommandContext(class_2168(server)), SuggestionsBuilder()).get().list

    private fun open() = OfflinePlayer(server, emptyMap(), alex)

    private fun OfflinePlayer.pos() = method_5647(class_2487())["Pos"]

    @Test
    fun keysSuggestsRegisteredKeys() {
        PlayerLedger.register<Note>(class_2960("test:note"))
        assertTrue("test:note" in suggest(RemnantCommandSuggestions.Keys))
    }

    @Test
    fun namesAndUuidsSuggestOpenedAndOnlinePlayersOnce() {
        open()
        val steve = GameProfile(UUID.randomUUID(), "Steve")
        server.method_3760().method_14571() += listOf(steve, alex).map { class_3222(server.method_30002(), it) }
        // Alex must appear only once, although he is both opened offline and online.
        assertEquals(listOf("Alex", "Steve"), suggest(RemnantCommandSuggestions.Names))
        assertEquals(listOf("${alex.id}", "${steve.id}"), suggest(RemnantCommandSuggestions.Uuids))
    }

    @Test
    fun offlinePlayerKeepsLedgerAndSavesItsMove() {
        val key = PlayerLedger.register<Note>(class_2960("test:home"))
        OfflinePlayer(server, mapOf(key to Note("home")), alex).use {
            assertEquals(Note("home"), it.entry(key))
            assertNull(it.entry(PlayerLedger.register<Note>(class_2960("test:none"))))
            it.method_23327(1.0, 2.0, 3.0)
        }
        // A fresh instance reads back the move, so closing must have saved it.
        open().use { assertEquals(listOf(1.0, 2.0, 3.0), it.pos()) }
        // Saving again must keep the previous file as a .dat_old backup.
        assertTrue(File(folder.root, "playerdata/${alex.id}.dat_old").exists())
    }

    @Test
    fun unreadableDataOrWrongSizedPosKeepsDefaultPosition() {
        val file = File(folder.newFolder("playerdata"), "${alex.id}.dat")
        // Plain text is not a serialized stream, so reading fails and the default position must
        // stay.
        file.writeText("not player data")
        assertEquals(listOf(0.0, 0.0, 0.0), open().pos())
        // Four coordinates make Pos the wrong size, so the default position must stay while Score
        // is kept.
        val longPos = class_2487().apply { put("Pos", class_2499().apply { addAll(listOf(1.0, 2.0, 3.0, 4.0)) }); put("Score", 7) }
        file.outputStream().use { class_2507.method_10634(longPos, it) }
        val saved = open().method_5647(class_2487())
        assertEquals(listOf(0.0, 0.0, 0.0), saved["Pos"])
        assertEquals(7, saved["Score"])
    }

    @Test
    fun ledgerPlayerTakesUuidAndNameFromProfile() {
        assertEquals("Alex", LedgerPlayer.Online(class_3222(server.method_30002(), alex)).name)
        assertEquals(alex.id, LedgerPlayer.Offline(open()).uuid)
    }
}
