package cn.telrovan.mobile.feature.login;

import unnamed.lu0;

/**
 * 按 classId 把异常写入 LoginViewModel 中对应的状态。
 */
public final class LoginFailureReducer implements lu0 {
    public final byte classId;
    public final LoginViewModel model;
    public final Exception error;
    
    public LoginFailureReducer(LoginViewModel model, Exception error, byte classId) {
        this.classId = classId;
        this.model = model;
        this.error = error;
    }
    
    @Override
    public final Object invoke(Object object) {
        byte b = this.classId;
        Exception error = this.error;
        LoginViewModel model = this.model;
        LoginUiState state = (LoginUiState) object;
        // model and error are fixed at construction and applied to whatever state is passed in.
        // classId 0 is login, 1 is probe, and any other value is TOTP.
        switch (b) {
            case 0:
                return LoginViewModel$login$5.applyFailure(model, error, state);
            case 1:
                return LoginViewModel$probe$2.applyFailure(model, error, state);
            default:
                return LoginViewModel$submitTotp$3.applyFailure(model, error, state);
        }
    }
}
