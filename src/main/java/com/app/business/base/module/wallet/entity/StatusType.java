/*
 * Enumerates status labels from SENT and RECEIVE through PENDING, FAILED and REJECTED, ending with
 * NONE.
 */
package com.app.business.base.module.wallet.entity;

public enum StatusType {
    SENT,
    RECEIVE,
    PENDING,
    FAILED,
    REJECTED,
    CONSTRUCTOR,
    SELF,
    NONE
}
