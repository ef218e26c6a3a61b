package com.zalmenex.japa.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The screens' connection to Google Play Billing. It connects when constructed and tells the
 * listener once the client is set up; purchases, purchase queries and consumes are passed on as
 * the library reports them (an unavailable store arrives as its error result with no purchases).
 * Written in Java so that listeners may declare the parameters nullable or not.
 */
public class CustomBillingManager implements PurchasesUpdatedListener {

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onOurPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    }

    private interface Request {
        void run();
    }

    private interface Failure {
        void report(BillingResult result);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;
    private boolean connected = false;

    public CustomBillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        whenConnected(listener::onBillingClientSetupFinished, result -> { });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        listener.onOurPurchasesUpdated(billingResult, purchases);
    }

    // Runs the request on a connected client, connecting first if needed; a failed connection
    // goes to onFailure instead.
    private void whenConnected(Request request, Failure onFailure) {
        if (connected && billingClient.isReady()) {
            request.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                connected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (connected) request.run();
                else onFailure.report(result);
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
            }
        });
    }

    /**
     * Looks up the product of the given type and opens Play's purchase screen for it; the outcome
     * arrives in onOurPurchasesUpdated.
     */
    public void initiatePurchaseFlow(String skuId, String skuType) {
        Failure failure = result -> listener.onOurPurchasesUpdated(result, null);
        whenConnected(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(skuId)).setType(skuType).build();
            billingClient.querySkuDetailsAsync(params, (result, skuDetails) -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || skuDetails == null || skuDetails.isEmpty()) {
                    failure.report(result);
                    return;
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build();
                // A launch that fails is reported by the library itself, through onPurchasesUpdated.
                billingClient.launchBillingFlow(activity, flowParams);
            });
        }, failure);
    }

    /**
     * Reports the in-app purchases and subscriptions the store holds, together, to
     * onOurPurchasesUpdated.
     */
    public void queryPurchases() {
        Failure failure = result -> listener.onOurPurchasesUpdated(result, null);
        whenConnected(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (inAppResult, inApp) -> billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        (subsResult, subs) -> {
                            List<Purchase> all = new ArrayList<>(inApp);
                            all.addAll(subs);
                            boolean inAppOk = inAppResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                            listener.onOurPurchasesUpdated(inAppOk ? subsResult : inAppResult, all);
                        })), failure);
    }

    public void consumeAsync(String purchaseToken) {
        whenConnected(() -> billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                (result, token) -> listener.onConsumeFinished(token, result.getResponseCode())),
                result -> listener.onConsumeFinished(purchaseToken, result.getResponseCode()));
    }

    public void querySkuDetailsAsync1(String itemType, List<String> skuList, SkuDetailsResponseListener responseListener) {
        whenConnected(() -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build(), responseListener),
                result -> responseListener.onSkuDetailsResponse(result, null));
    }

    public void destroy() {
        billingClient.endConnection();
        connected = false;
    }
}
