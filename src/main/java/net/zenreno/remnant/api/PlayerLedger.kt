/*
 * Registers ledger keys by id in insertion order. Registering an id again replaces its key but
 * keeps its place, and readers see the live map.
 */
package net.zenreno.remnant.api

import net.minecraft.class_2960

object PlayerLedger {
    private val keys = LinkedHashMap<class_2960, PlayerLedgerKey<out Record>>()

    fun <R : Record> register(id: class_2960): PlayerLedgerKey<R> = PlayerLedgerKey<R>(id).also { keys[id] = it }

    fun getRegisteredKeys(): Map<class_2960, PlayerLedgerKey<out Record>> = keys
}
