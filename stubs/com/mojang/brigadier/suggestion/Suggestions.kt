// Stand-in for Brigadier's suggestions, as plain strings.
package com.mojang.brigadier.suggestion

import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture

fun interface SuggestionProvider<S> {
    fun getSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>
}

class SuggestionsBuilder(val remaining: String = "") {
    private val list = mutableListOf<String>()

    fun suggest(text: String) = apply { list.add(text) }
    /**
     * Keeps order and duplicates, while Brigadier's build sorts them and drops duplicates.
     */
    fun buildFuture() = CompletableFuture.completedFuture(Suggestions(list))
}

class Suggestions(val list: List<String>)
