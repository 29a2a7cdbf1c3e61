/* Stand-in for Adobe Target's TargetOrder (not served by any registry): the app names the type and builds none. */
package com.adobe.marketing.mobile.target;

public final class TargetOrder {}
