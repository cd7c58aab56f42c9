// Stand-in for anet.channel.util.StringUtils (outside SDK, not served).
package anet.channel.util;

public class StringUtils {
}
