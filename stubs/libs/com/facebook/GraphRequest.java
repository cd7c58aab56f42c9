// Stand-in for com.facebook.GraphRequest (outside SDK, not served).
package com.facebook;

public class GraphRequest {
}
