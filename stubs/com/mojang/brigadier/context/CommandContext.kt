// Stand-in for Brigadier's CommandContext: the source of the command being typed.
package com.mojang.brigadier.context

class CommandContext<S>(val source: S)
