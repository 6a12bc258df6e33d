/*
 * Callback for a credentials request, reporting either an account id with a password or a failure
 * reason.
 */
package auth.listener;

public interface CredentialsListener {

  void onCredentialsRequestSuccess(String accountId, String password);

  void onCredentialsRequestFailed(String reason);
}
