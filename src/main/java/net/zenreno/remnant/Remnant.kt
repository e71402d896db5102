/*
 * Holds the one shared SLF4J logger, named remnant, for the mod.
 */
package net.zenreno.remnant

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Remnant {
    val LOGGER: Logger = LoggerFactory.getLogger("remnant")
}
