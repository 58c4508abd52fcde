// Stand-in for React Native (com.facebook.react; the served react-native artifact does not match the calls).
// No JS engine is here, so no manager is ever built (see ReactInstanceManagerWrapper); the type is only named.
package com.facebook.react;

public class ReactInstanceManager {
}
