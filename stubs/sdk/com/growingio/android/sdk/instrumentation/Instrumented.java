// Stands in for the GrowingIO SDK's marker for instrumented classes and methods.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
