// Stand-in for Audience Network's error.
package com.facebook.ads;

public class AdError {
}
