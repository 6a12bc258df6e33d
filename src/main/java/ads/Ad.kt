package ads

/**
 * An ad the event classes in events/ and their callers pass around. Callers only hold and cast it,
 * so it declares no members; no ad SDK is served here, so no ad ever loads.
 */
interface Ad
