// The start, a mod using the API: a second run shows the saved move.
import com.mojang.authlib.GameProfile
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import net.minecraft.*
import net.minecraft.server.MinecraftServer
import net.zenreno.remnant.api.PlayerLedger
import net.zenreno.remnant.command.RemnantCommandSuggestions
import net.zenreno.remnant.player.OfflinePlayer
import java.nio.file.Path
import java.util.UUID

fun main(args: Array<String>) {
    val server = MinecraftServer(Path.of(args[0]))
    // Registers example:home so that the Keys provider below lists it.
    PlayerLedger.register<Record>(class_2960("example:home"))
    for (name in args.drop(1)) {
        // The UUID is built from a fixed prefix and the name, so every run opens the same saved
        // player for that name.
        val profile = GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray()), name)
        OfflinePlayer(server, emptyMap(), profile).use {
            val pos = it.method_5647(class_2487()).method_10554("Pos", 6)
            println("$name was saved at $pos")
            // Moves x up by 10, and the move is saved when use closes the player, so the next run
            // prints the new x.
            it.method_23327(pos.method_10611(0) + 10, pos.method_10611(1), pos.method_10611(2))
        }
    }
    with(RemnantCommandSuggestions) {
        for (provider in listOf(Names, Uuids, Keys))
            // An empty builder filters nothing, so the whole list from each provider is printed.
            println(provider.getSuggestions(CommandContext(class_2168(server)), SuggestionsBuilder()).get().list)
    }
}
