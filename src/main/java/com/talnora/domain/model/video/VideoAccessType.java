/*
 * Plain enum of three video access types, with no fields or methods.
 */
package com.talnora.domain.model.video;

public enum VideoAccessType {
    FREE,
    REGISTERED,
    PAY
}
