package me.velsalor.protocol.vo.common;

/**
 * Description:用户
 */
public class UserData {
}
