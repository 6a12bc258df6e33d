package publickey;

/**
 * Fetches a public key by id from a JSON document; its name tags the fetch's log lines.
 */
public final class PublicKyFetcher {
    private PublicKyFetcher() {
    }
}
