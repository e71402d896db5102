package net.zenreno.remnant.api

import net.minecraft.class_2960

/** Names one kind of record kept in a player's ledger. */
class PlayerLedgerKey<R : Record>(val id: class_2960)
