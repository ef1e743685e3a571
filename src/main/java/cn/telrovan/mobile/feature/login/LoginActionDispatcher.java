package cn.telrovan.mobile.feature.login;

import unnamed.lu0;

/**
 * 按 classId 分派到 LoginViewModel 中对应的状态更新。
 */
public final class LoginActionDispatcher implements lu0 {
    public final byte classId;
    
    public LoginActionDispatcher(byte classId) {
        this.classId = classId;
    }
    
    @Override
    public final Object invoke(Object obj) {
        byte b = this.classId;
        LoginUiState state = (LoginUiState) obj;
        // classId 0 and 1 select fixed handlers; every other value falls through to the WeChat
        // start update.
        switch (b) {
            case 0:
                return LoginViewModel$handleWechatCode$2.updateState(state);
            case 1:
                return LoginViewModel$probe$2.updateState(state);
            default:
                return LoginViewModel$startWechatLogin$3.updateState(state);
        }
    }
}
