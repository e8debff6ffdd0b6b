/*
 * Redeclares the two consent callbacks, agree and disagree, inherited from h.
 */
package com.sylevan.lib;

import com.sylevan.lib.plugin.h;

public interface GDPRListener extends h {
    @Override
    void agree();

    @Override
    void disagree();

}
