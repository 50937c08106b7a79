// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() { return mediationAdapterClassName; }
}
