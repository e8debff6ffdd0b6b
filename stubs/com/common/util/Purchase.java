/* Stand-in for the billing helper's purchase, read from the store's purchase data (JSON). */
package com.common.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String itemType;
    private final String json;
    private final String orderId;
    private final String sku;
    private final String token;
    private final String developerPayload;

    public Purchase(String itemType, String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        this.itemType = itemType;
        this.json = json;
        orderId = o.optString("orderId");
        // A missing productId throws JSONException here; the library's Purchase reads it with
        // optString and gets an empty SKU.
        sku = o.getString("productId");
        token = o.optString("purchaseToken");
        developerPayload = o.optString("developerPayload");
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + json;
    }
}
