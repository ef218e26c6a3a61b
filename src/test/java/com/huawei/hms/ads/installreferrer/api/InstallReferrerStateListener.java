// Host accommodation, not the library: Branch's Huawei referrer class implements this interface of a library the app
// does not ship. Android's runtime loads such a class anyway (the referrer is never fetched without the library); the
// JVM's verifier needs the type to exist. Only the type is given here.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
