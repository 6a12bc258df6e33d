package com.inmobi.ads;

// Stand-in for the InMobi SDK (served by no registry here): the type only; ads load nothing.
public class InMobiAdRequestStatus {
}
