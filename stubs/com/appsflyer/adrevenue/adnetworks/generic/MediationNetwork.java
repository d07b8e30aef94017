package com.appsflyer.adrevenue.adnetworks.generic;

/** Stand-in for the AppsFlyer ad-revenue connector (not served): the mediation that paid. */
public enum MediationNetwork {
    applovinmax
}
