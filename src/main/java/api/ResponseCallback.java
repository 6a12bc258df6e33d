package api;

/**
 * The name some request handlers use for api.callback.ResponseCallback: it adds nothing, so a
 * handler declared with either name goes wherever the API client takes a ResponseCallback.
 */
public interface ResponseCallback extends api.callback.ResponseCallback<Object> {
}
