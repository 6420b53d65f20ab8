/*
 * Defines the one ad type code in use, 0, meaning no ad.
 */
package com.ixlerel.dev637521.app829088;

/**
 * Ad stand-in: ad services are not rebuilt. The ad types that the helpers answer with.
 */
final class AdConstants {
	static final int AD_TYPE_NONE = 0;
}
