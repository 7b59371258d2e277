/*
 * Token type for this package, built from an access key id, secret and expiration, or copied field
 * by field from any BaseToken.
 */
package oss.util;

import core.BaseToken;

public class StsToken extends BaseToken
{
	public StsToken(String accessKeyId, String accessKeySecret, long expiration)
	{
		super(accessKeyId, accessKeySecret, expiration);
	}

	// Returns null when the given token is null.
	public static StsToken copyOf(BaseToken token)
	{
	  if (token == null) return null;
	  	return new StsToken(token.getAccessKeyId(), token.getAccessKeySecret(), token.getExpiration());
	}
}
