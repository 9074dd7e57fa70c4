package com.zoo.cleanmaster;

/** Stand-in: a class the app only hands to the ad SDK stand-in (stubs/), which shows no ads. */
public class Pa {
}
