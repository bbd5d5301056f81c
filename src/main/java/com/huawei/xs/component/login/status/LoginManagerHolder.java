package com.huawei.xs.component.login.status;

/**
 * LoginManager持有者
 *
 */
final class LoginManagerHolder {
    
    /** 登陆管理器单例 */
    static final LoginManager instance = new LoginManager();

}
