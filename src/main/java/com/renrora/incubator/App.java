package com.renrora.incubator;

/**
 * The app's Application (named in the manifest).
 */
public class App extends com.renrora.App {
}
