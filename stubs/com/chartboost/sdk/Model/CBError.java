package com.chartboost.sdk.Model;

// Stand-in for the Chartboost SDK's errors: the one that its stand-in reports.

public final class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE
	}
}
