/*
 * Declares no members of its own, so an instance carries no data.
 */
package me.velsalor.protocol.vo.room;

public class HireDateResp {

}
