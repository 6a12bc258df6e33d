package app.request;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The request a load is made for; carried unchanged in LoadConfig.
 */
public final class RequestModel {
}
