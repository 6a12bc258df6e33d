/*
 * Describes one verification script: a vendor key, a script URL and a parameters string.
 * AdSession.startSession sends only the key and the parameters.
 */
package app.bridge2;

import java.net.URL;

public final class VerificationResource {

    public final String vendorKey;

    public final URL verificationUrl;

    public final String parameters;

    public VerificationResource(final String vendorKey, final URL url, final String parameters) {
        this.vendorKey = vendorKey;
        this.verificationUrl = url;
        this.parameters = parameters;
    }

}
