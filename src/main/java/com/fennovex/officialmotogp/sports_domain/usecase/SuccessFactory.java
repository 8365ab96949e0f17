/*
 * Builds a new Success on each call, passing null to its constructor.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

import app.orientation.mode.Success;

public final class SuccessFactory {
    public static Success create() {
        return new Success(null);
    }
}
