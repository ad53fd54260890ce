/*
 * Empty marker interfaces that type a screen's state, intents and actions.
 */
package app.base2

/** Marks a screen's state, the intents it takes and the actions that reduce it. */
interface MviState

interface MviIntent

interface MviAction
