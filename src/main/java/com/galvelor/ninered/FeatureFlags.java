/*
 * Holds one compile-time switch, ENABLE_STORE_300, fixed to true. Because it is a static final
 * boolean, the compiler inlines it wherever it is read.
 */
package com.galvelor.ninered;

public final class FeatureFlags {
    public static final boolean ENABLE_STORE_300 = true;
}
