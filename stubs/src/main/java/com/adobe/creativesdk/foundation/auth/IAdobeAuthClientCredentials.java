// Stand-in for the Creative SDK foundation's credentials interface (not served), which the
// application implements.
package com.adobe.creativesdk.foundation.auth;

public interface IAdobeAuthClientCredentials {
    String getClientID();

    String getClientSecret();

    String[] getAdditionalScopesList();

    String getRedirectURI();
}
