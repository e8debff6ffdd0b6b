/* Stand-in for the ad SDK's exit-dialog listener. */
package com.sylevan.lib;

public interface ExitListener {
    void onNo();

    void onExit();
}
