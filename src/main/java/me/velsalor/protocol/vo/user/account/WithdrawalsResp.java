/*
 * Response type with no fields, so it carries no data back.
 */
package me.velsalor.protocol.vo.user.account;

public class WithdrawalsResp {
}
