package callbacks;

/**
 * Result of a screen callback; the archive's chip callback gives none (null).
 */
public class CallbackResult {
}
