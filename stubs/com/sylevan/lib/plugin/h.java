/* Stand-in for the ad SDK's consent (GDPR) callback type. */
package com.sylevan.lib.plugin;

public interface h {
    void agree();

    void disagree();
}
