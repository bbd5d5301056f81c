package com.huawei.rcs.login;

/**
 * Hold the auth callback implementation for login event.
 * */
public final class AuthCallbackHolder {
    /** Auth callback to process the aka authentication request. */
    private static AkaAuthenticator authCallback;
    
    /**
     * Gets the auth callback.
     * @return the auth callback if there is one, otherwise null. */
    protected static AkaAuthenticator getAuthCallback() {
        // May return null. LoginCallback then answers the AKA request with 1, meaning failure.
        return authCallback;
    }
}
