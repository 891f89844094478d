package com.core.ads;

/**
 * The ad provider used when no ad network's provider is cached: it shows no ads.
 */
public class NoAdsProvider {
}
