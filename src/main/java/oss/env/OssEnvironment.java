/*
 * Keeps one process-wide environment choice, ONLINE by default, which any caller can read or
 * replace through static methods.
 */
package oss.env;

public class OssEnvironment
{
	public static enum EnvironmentType
	{
	  ONLINE, SANDBOX;
	}

	public static EnvironmentType environment = EnvironmentType.ONLINE;

	public static EnvironmentType getEnvironment()
	{
	  return environment;
	}

	public static boolean isSandbox()
	{
	  return environment == EnvironmentType.SANDBOX;
	}

	public static void setEnvironment(EnvironmentType env)
	{
	  // Accepts null, in which case isSandbox returns false.
	  environment = env;
	}
}
