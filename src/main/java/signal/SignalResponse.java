package signal;

/**
 * The source of a bid: its Base64-encoded bid response.
 */
public interface SignalResponse {
    String getBidResponse();
}
