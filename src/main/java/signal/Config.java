package signal;

/**
 * The settings of one bid load, handed back with its outcome.
 */
public interface Config {
}
