/*
 * Shared string constants: the authorization header name, a token value, request parameter names
 * for login name and password, and the UTF-8 charset name.
 */
package com.biz.centerdocker.constants;

public final class Constants {
    // 请求头补集
    public static final String HEADER_AUTHEN_TOKE = "authorization";
    // 校验Token
    public static final String AUTHEN_TOKEN_VALUE = "centerDocker";
    // authenToken
    public static final String AUTHEN_TOKEN = "authenToken";
    // 封装管理员登录帐号
    public static final String SET_LOGIN_PARAMETER_USERNAME = "authenName";
    // 封装管理员登录密码
    public static final String SET_LOGIN_PARAMETER_USERPWD = "authenPwd";
    // 传输编码
    public static final String DEFAULT_CHARSET = "UTF-8";
}
