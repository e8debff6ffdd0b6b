/* Stand-in for the billing helper's inventory: the owned purchases by SKU. */
package com.common.util;

import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
