/*
 * Empty marker interface; every model class in this document implements it.
 */
package com.drataro.opensdk;

public interface NoProguardBase {
}
