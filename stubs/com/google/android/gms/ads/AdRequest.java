package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (play-services-ads is not served here): a request that carries nothing.
 */
public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
