/*
 * Response type with no fields or methods; instances carry no data.
 */
package me.velsalor.protocol.vo.user.auth;

public class FindBackPwdResp {

}
