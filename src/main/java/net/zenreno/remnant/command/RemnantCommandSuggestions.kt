/*
 * Three Brigadier suggestion providers for command arguments. Keys offers the keys of
 * PlayerLedger's registered map. Names and Uuids each merge LedgerCache data with the source's
 * player list into a set before passing it to the builder.
 */
package net.zenreno.remnant.command

import com.mojang.brigadier.suggestion.SuggestionProvider
import net.zenreno.remnant.api.PlayerLedger
import net.zenreno.remnant.cache.LedgerCache
import net.minecraft.class_2168
import net.minecraft.class_2172
import java.util.UUID

object RemnantCommandSuggestions {

    /** Suggests tracked keys */
    @JvmStatic
    val Keys: SuggestionProvider<class_2168> =
        SuggestionProvider { _, builder ->
            class_2172.method_9270(
                PlayerLedger.getRegisteredKeys().keys,
                builder
            )

            // buildFuture wraps the suggestions added above in an already-completed future, so
            // nothing runs later.
            builder.buildFuture()
        }

    /** Suggests cached + online player usernames */
    @JvmStatic
    val Names: SuggestionProvider<class_2168> =
        SuggestionProvider { ctx, builder ->
            val names = mutableSetOf<String>()
            // Cached usernames go in first, so the set drops any name that is both cached and
            // listed.
            names.addAll(LedgerCache.getOrCreate(ctx.source.method_9211()).usernames)

            val players = ctx.source.method_9211().method_3760().method_14571()
            // mapNotNullTo skips players whose name is null. For example, cache {Ann, Bo} plus
            // players Bo and Cy gives three suggestions.
            players.mapNotNullTo(names) { it.method_7334().name }

            class_2172.method_9265(names, builder)
            builder.buildFuture()
        }

    /** Suggests cached + online player UUIDs */
    @JvmStatic
    val Uuids: SuggestionProvider<class_2168> =
        SuggestionProvider { ctx, builder ->
            val uuids = mutableSetOf<UUID>()
            uuids.addAll(LedgerCache.getOrCreate(ctx.source.method_9211()).uuids)

            val players = ctx.source.method_9211().method_3760().method_14571()
            // Adding a UUID that is already cached leaves the set unchanged.
            players.forEach { uuids.add(it.method_5667()) }

            // Each UUID is matched against the typed text in its string form.
            class_2172.method_9265(uuids.map(UUID::toString), builder)
            builder.buildFuture()
        }
}
