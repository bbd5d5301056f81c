package com.huawei.rcs.login;

/**
 * The interface of aka autchenticator.A class who implements from the class,
 * to provide the implementation for authenticate method.
 * */
public interface AkaAuthenticator {
    
    /**
     * Authorize the aka.
     * @param rand The rand.
     * @param autn The aka challenge.
     * @return 0 for successful authentication, otherwise not 0.
     * */
    public int authenticate(byte[] rand, byte[] autn);
}
