package me.velsalor.protocol.vo.user.auth;

/**
 * No caller reads a member of it yet.
 */
public class PhoneCodeResp {
}
