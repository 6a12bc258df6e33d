package com.linkedin.audiencenetwork.core.data

/**
 * An interface giving client code access to the LanSDK client data.
 */
public interface LanSdkDataProvider {
    /**
     * The context for the LanSDK client.
     *
     * @return The LanSdkClient object representing the context for the LanSDK client.
     */
    public val lanSdkClient: LanSdkClient

    /**
     * The LanSdkClient object in JSON string format.
     **/
    public val lanSdkClientInJSONFormat: String

    /**
     * The LanSdkDevice object with details about the device.
     **/
    public val lanSdkDevice: LanSdkDevice

    /**
     * The LanSdkPublisher object with details about the publisher.
     **/
    public val lanSdkPublisher: LanSdkPublisher

    /**
     * The MobilePublisher object with details about the mobile publisher.
     **/
    public val mobilePublisher: MobilePublisher
}
