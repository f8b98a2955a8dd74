/*
 * Three states for an operation: succeeded, failed, or still loading.
 */
package io.rong.debox.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,

}
