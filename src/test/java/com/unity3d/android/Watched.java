/*
 * Records each replaced call as one line in a shared list, formatted so tests can compare the
 * whole list in order.
 */
package com.unity3d.android;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric shadows that record, in order, the calls into Umeng's game agent and Adjust. */
public class Watched {
    /**
     * Static and shared by both shadows, so Umeng and Adjust calls interleave in one order; tests
     * clear it before each run.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implements(UMGameAgent.class)
    public static class Umeng {
        @Implementation
        protected static void startLevel(String level) {
            calls.add("startLevel " + level);
        }

        @Implementation
        protected static void failLevel(String level) {
            calls.add("failLevel " + level);
        }

        @Implementation
        protected static void finishLevel(String level) {
            calls.add("finishLevel " + level);
        }

        /**
         * The price is a double, so a whole-number price prints with .0, as in 50.0.
         */
        @Implementation
        protected static void use(String item, int number, double price) {
            calls.add("use " + item + " " + number + " " + price);
        }

        @Implementation
        protected static void buy(String item, int number, double price) {
            calls.add("buy " + item + " " + number + " " + price);
        }

        @Implementation
        protected static void pay(double money, double coins, int source) {
            calls.add("pay " + money + " coins " + coins + " source " + source);
        }

        /**
         * The overload with an item prints as, for example, pay 4.99 pack x1 coins 5250.0 source
         * 1, with the price after coins.
         */
        @Implementation
        protected static void pay(double money, String item, int number, double price, int source) {
            calls.add("pay " + money + " " + item + " x" + number + " coins " + price + " source " + source);
        }

        @Implementation
        protected static void bonus(double coins, int trigger) {
            calls.add("bonus " + coins + " " + trigger);
        }
    }

    @Implements(Adjust.class)
    public static class AdjustEvents {
        @Implementation
        protected static void trackEvent(AdjustEvent event) {
            // Reads the event's fields by reflection; a field never set prints as null.
            calls.add("trackEvent " + ReflectionHelpers.getField(event, "eventToken") + " "
                    + ReflectionHelpers.getField(event, "revenue") + " " + ReflectionHelpers.getField(event, "orderId"));
        }
    }
}
