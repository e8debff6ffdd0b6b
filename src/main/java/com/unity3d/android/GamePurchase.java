/*
 * Reports a consumed in-app purchase to Adjust as revenue, but only after Adjust's purchase
 * verification passes. AdjustVerifyPurchase passes the SKU, token and developer payload to
 * AdjustPurchase.verifyPurchase. Its asynchronous callback calls SendAdjustPurchaseEvent, which
 * looks up a fixed USD price for the SKU through GetItemPrice and tracks an event carrying that
 * revenue and the order id.
 */
package com.unity3d.android;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.purchase.ADJPVerificationInfo;
import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.AdjustPurchase;
import com.adjust.sdk.purchase.OnADJPVerificationFinished;
import com.common.util.Purchase;

public class GamePurchase
{
    /***
     * 用adjust提供的sdk通过token验证purchase，验证通过后，发送 AdjustEvent
     * 
     * **/
    public static void AdjustVerifyPurchase(final Purchase purchase)
    {
        String prodcutId = purchase.getSku();// 获取商品SKU
        String developerPayload = purchase.getDeveloperPayload();// 获取开发者payload
        purchase.getOrderId();
        String purchaseToken = purchase.getToken();// 获取购买令牌

        // Runs later, when verification completes. Any state other than passed sends nothing, so
        // no revenue is recorded for that purchase.
        OnADJPVerificationFinished lsn = new OnADJPVerificationFinished()
        {
            @Override
            public void onVerificationFinished(ADJPVerificationInfo verificationInfo)
            {
                ADJPVerificationState rs = verificationInfo.getVerificationState();

                if (rs == ADJPVerificationState.ADJPVerificationStatePassed)
                {
                    // The purchase comes from the enclosing final parameter, so the event reports
                    // the same SKU and order id that were verified.
                    SendAdjustPurchaseEvent("5qg9f0", purchase);
                }
            }
        };

        AdjustPurchase.verifyPurchase(prodcutId, purchaseToken, developerPayload, lsn);
    }

    public static void SendAdjustPurchaseEvent(String adjustEventToken, Purchase purchase)
    {
        String productId = purchase.getSku();
        String orderId = purchase.getOrderId();

        AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
        // The price comes from the table below, not from the purchase, so an SKU missing from the
        // table is reported with 0.0 revenue.
        double price = GetItemPrice(productId);
        adjustEvent.setOrderId(orderId);// 订单id
        adjustEvent.setRevenue(price, "USD");
        Adjust.trackEvent(adjustEvent);

        Log.i("AdjustPurchase", "Succuess " + productId + " price " + price + " orderid " + orderId);
    }

    /***
     * purchase没有提供价格，这里按商品id存储价格。
     * 
     * **/
    public static double GetItemPrice(String productId)
    {
        // Matches the exact SKU string, and coin and gift SKUs of the same tier share a price:
        // "g7_cpaa1712010.gift3.999" and "g7_cpaa1712010.coins11000.999" both return 9.99. A null
        // productId makes the string switch throw NullPointerException.
        switch (productId)
        {
            case "g7_cpaa1712010.coins1000.99":
            case "g7_cpaa1712010.gift1.99":
                return 0.99;
            case "g7_cpaa1712010.coins2000.199":
                return 1.99;
            case "g7_cpaa1712010.coins5250.499":
            case "g7_cpaa1712010.gift2.499":
                return 4.99;
            case "g7_cpaa1712010.coins11000.999":
            case "g7_cpaa1712010.gift3.999":
                return 9.99;
            case "g7_cpaa1712010.coins24000.1999":
            case "g7_cpaa1712010.gift4.1999":
                return 19.99;
            case "g7_cpaa1712010.coins52000.3999":
                return 39.99;
            case "g7_cpaa1712010.gift5.4999":
                return 49.99;
            case "g7_cpaa1712010.coins140000.9999":
            case "g7_cpaa1712010.gift6.9999":
                return 99.99;
            default:
                return 0.00;
        }
    }
}
