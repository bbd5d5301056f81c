package com.huawei.rcs.login;

import com.huawei.sci.SciLoginCb;

/**
 * Notify call back for login action.
 * */
final class LoginCallback implements SciLoginCb.Callback {

    /**
     * Authenticates the aka request.
     * 
     * @param rand
     *            The rand.
     * @param autn
     *            The aka challenge.
     * @return 0 for successful authentication, otherwise not 0.
     */
    @Override
    public final int sciLoginCbAkaAuth(final byte[] rand, final byte[] autn) {
        int ret = 1;
        AkaAuthenticator authCb = AuthCallbackHolder.getAuthCallback();
        // Any null argument, or no registered authenticator, returns 1 (failure) without calling
        // authenticate.
        if (null == rand || null == autn || null == authCb) {
            return ret;
        }

        ByteArrayUtil.cloneBytes(rand);

        ret = authCb.authenticate(rand, autn);
        return ret;
    }
}
